/* XMLHttpRequest run by the app (MyXMLHttpRequestHelper = webview/JsBridge, requests = webview/XhrRequest).
   The app moves readyState with: XMLHttpRequest._requests['<id>'].readyState = n (-1 on failure). */
(function () {
    var H = window.MyXMLHttpRequestHelper, seq = 0;
    if (!H) return;
    function X() {
        this._id = 'xhr' + (++seq); this._state = 0; this._async = true;
        this.status = 0; this.statusText = ''; this.responseText = ''; this.response = ''; this.responseXML = null;
        this.responseType = ''; this.timeout = 0; this.withCredentials = false;
        this._r = H.createRequest(this._id, location.href);
        X._requests[this._id] = this;
    }
    X._requests = {};
    X.UNSENT = 0; X.OPENED = 1; X.HEADERS_RECEIVED = 2; X.LOADING = 3; X.DONE = 4;
    var P = X.prototype;
    Object.defineProperty(P, 'readyState', {
        get: function () { return this._state; },
        set: function (s) {
            if (s < 0) {
                if (this._state == 0 || this._state == 4) return;
                this._state = 4; this._fire('readystatechange'); this._fire('error'); this._end(); return;
            }
            if (s <= this._state) return;
            this._state = s;
            if (s == 4) this._load();
            this._fire('readystatechange');
            if (s == 4) { this._fire('load'); this._end(); }
        }
    });
    P._fire = function (n) {
        var x = this, e = {type: n, target: x, currentTarget: x};
        if (typeof x['on' + n] == 'function') x['on' + n](e);
        ((x._l && x._l[n]) || []).forEach(function (f) { f.call(x, e); });
    };
    P._end = function () { this._fire('loadend'); if (this._async) delete X._requests[this._id]; };
    P._load = function () {
        var d = JSON.parse(this._r.__getAllRequestData()), t = this._r.getResponseText();
        this.status = d.statusCode; this.statusText = d.statusText; this.responseText = t; this.response = t;
        if (this.responseType == 'json') { try { this.response = JSON.parse(t); } catch (e) { this.response = null; } }
        if (H.convertAjaxXmlResponse() && /xml/i.test(this.getResponseHeader('Content-Type') || '')) {
            try { this.responseXML = new DOMParser().parseFromString(t, 'text/xml'); } catch (e) {}
        }
    };
    P.open = function (m, u, a, user, pw) {
        this._async = a !== false; this._state = 0;
        X._requests[this._id] = this;
        var l = document.createElement('a'); l.href = String(u); /* resolved against the page */
        this._r.open(String(m).toUpperCase(), l.href, this._async, user || '', pw || '');
        this.readyState = 1;
    };
    P.send = function (data) {
        this._r.setWithCredentials(!!this.withCredentials);
        this._r.send(data == null ? '' : String(data));
        if (!this._async) this.readyState = this._r.getReadyState() == 4 ? 4 : -1;
    };
    P.abort = function () {
        this._r.abort();
        if (this._state) { this._state = 0; this._fire('abort'); this._end(); }
    };
    P.setRequestHeader = function (k, v) { this._r.setRequestHeader(String(k), String(v)); };
    P.getResponseHeader = function (k) { var v = this._r.getResponseHeader(String(k)); return v ? v : null; };
    P.getAllResponseHeaders = function () { return this._r.getAllResponseHeaders(); };
    P.overrideMimeType = function (m) { this._r.overrideMimeType(String(m)); };
    P.addEventListener = function (n, f) { this._l = this._l || {}; (this._l[n] = this._l[n] || []).push(f); };
    P.removeEventListener = function (n, f) {
        if (this._l && this._l[n]) this._l[n] = this._l[n].filter(function (g) { return g !== f; });
    };
    window.XMLHttpRequest = X;
})();
