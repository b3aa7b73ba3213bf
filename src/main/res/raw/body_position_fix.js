/* Puts the page body at the top left corner of the emulated screen. */
document.addEventListener('DOMContentLoaded', function () {
    var s = document.body.style;
    s.margin = '0'; s.left = '0'; s.top = '0';
});
