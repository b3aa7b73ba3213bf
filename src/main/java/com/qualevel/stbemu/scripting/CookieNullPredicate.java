/*
 * Predicate over an OkHttp cookie: a returns true only when the cookie's domain and its name are
 * both non-null.
 */
package com.qualevel.stbemu.scripting;

import okhttp3.Cookie;


final class CookieNullPredicate implements com.b.a.a.e_2 {
    private static final CookieNullPredicate instance = new CookieNullPredicate();

    private CookieNullPredicate() {
    }

    public static com.b.a.a.e_2 getInstance() {
        return instance;
    }

    @Override
    public boolean a(Object o) {
        return ((Cookie) o).domain() != null && ((Cookie) o).name() != null;
    }
}
