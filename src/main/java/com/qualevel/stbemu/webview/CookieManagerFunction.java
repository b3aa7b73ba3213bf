/*
 * Shared stateless adapter whose a(Object) casts the input to MyWebView and returns that view's
 * cookie manager; any other input type throws ClassCastException.
 */
package com.qualevel.stbemu.webview;

final class CookieManagerFunction implements com.b.a.a.c_2 {
    private final static CookieManagerFunction INSTANCE = new CookieManagerFunction();

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    private CookieManagerFunction() {}

    @Override
    public Object a(Object in) {
        return ((MyWebView) in).getCookieManager();
    }
}
