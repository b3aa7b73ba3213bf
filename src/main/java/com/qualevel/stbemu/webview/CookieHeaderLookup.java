/*
 * Adapts a CookieManager into a cookie string for one XhrRequest: a(Object) casts its input and
 * asks the bound request's cookieFor.
 */
package com.qualevel.stbemu.webview;

import android.webkit.CookieManager;

final class CookieHeaderLookup implements com.b.a.a.c_2 {
    private final XhrRequest owner;

    private CookieHeaderLookup(XhrRequest owner) {
        this.owner = owner;
    }

    public static com.b.a.a.c_2 of(XhrRequest request) {
        return new CookieHeaderLookup(request);
    }

    @Override
    public Object a(Object in) {
        return owner.cookieFor((CookieManager) in);
    }
}
