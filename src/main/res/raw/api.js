/* Box-side helpers for the portal page; the box objects themselves are added by the app. */
window.retraceError = function (e) { console.error(e && e.stack ? e.stack : String(e)); };
window.stb_injector = {
    dispatch: function (type, code, which, d) {
        var e = document.createEvent('Events');
        e.initEvent(type, true, true);
        e.keyCode = code; e.which = which; e.charCode = type == 'keypress' ? which : 0;
        e.altKey = !!d.alt; e.ctrlKey = !!d.ctrl; e.shiftKey = !!d.shift;
        (document.activeElement || document.body || document).dispatchEvent(e);
    },
    /* json: {keyCode, which, keyCodeKeyDown, whichKeyDown, alt, ctrl, shift} (scripting/KeyEventData) */
    fireEvent: function (json) {
        var d = typeof json == 'string' ? JSON.parse(json) : json;
        this.dispatch('keydown', d.keyCodeKeyDown, d.whichKeyDown, d);
        if (d.which) this.dispatch('keypress', d.keyCode, d.which, d);
        this.dispatch('keyup', d.keyCodeKeyDown, d.whichKeyDown, d);
    }
};
