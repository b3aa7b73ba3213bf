/*
 * Formats an OkHttp Cookie as name=value, so a cookie named session with value 42 gives
 * session=42; cookiesFor uses it to build the Cookie header on API 19.
 */
package com.qualevel.stbemu.webview;

import com.b.a.a.c_2;

final class CookieStringFunction implements c_2 {
    private static final CookieStringFunction ourInstance = new CookieStringFunction();

    private CookieStringFunction() {
    }

    public static c_2 getInstance() {
        return ourInstance;
    }

    @Override
    public Object a(Object input) {
        return ((okhttp3.Cookie) input).name() + "=" + ((okhttp3.Cookie) input).value();
    }
}
