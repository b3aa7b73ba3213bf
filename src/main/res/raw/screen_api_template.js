/* window size and position go to the box screen object */
window.resizeTo = function (w, h) { $$__screen.resizeTo(w, h); };
window.moveTo = function (x, y) { $$__screen.moveTo(x, y); };
