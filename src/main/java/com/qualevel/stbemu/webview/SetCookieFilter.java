/*
 * Stateless shared predicate that accepts a header name unless it is Set-Cookie or Set-Cookie2,
 * compared without regard to case.
 */
package com.qualevel.stbemu.webview;

final class SetCookieFilter implements com.b.a.a.e_2 {
    private final static SetCookieFilter INSTANCE = new SetCookieFilter();

    public static com.b.a.a.e_2 getInstance() {
        return INSTANCE;
    }

    private SetCookieFilter() {}

    @Override
    public boolean a(Object in) {
        return XhrRequest.isNotSetCookie((String) in);
    }
}
