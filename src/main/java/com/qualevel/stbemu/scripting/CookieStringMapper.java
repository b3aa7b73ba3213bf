/*
 * Turns an OkHttp cookie into the name=value form; for a cookie named sid with value 42, a returns
 * "sid=42".
 */
package com.qualevel.stbemu.scripting;

import okhttp3.Cookie;


final class CookieStringMapper implements com.b.a.a.c_2 {
    private static final CookieStringMapper instance = new CookieStringMapper();

    private CookieStringMapper() {
    }

    public static com.b.a.a.c_2 getInstance() {
        return instance;
    }

    @Override
    public Object a(Object o) {
        return ((Cookie) o).name() + "=" + ((Cookie) o).value();
    }
}
