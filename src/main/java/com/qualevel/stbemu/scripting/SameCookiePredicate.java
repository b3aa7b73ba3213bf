/*
 * Predicate bound to one cookie that is true for a cookie with the same domain and name, whatever
 * its value, path or expiry.
 */
package com.qualevel.stbemu.scripting;

import okhttp3.Cookie;


final class SameCookiePredicate implements com.b.a.a.e_2 {
    private final Cookie cookie;

    private SameCookiePredicate(Cookie cookie) {
        this.cookie = cookie;
    }

    public static com.b.a.a.e_2 create(Cookie cookie) {
        return new SameCookiePredicate(cookie);
    }

    @Override
    public boolean a(Object o) {
        // equals is called on the tested cookie's domain and name, so a null in either throws
        // NullPointerException.
        return ((Cookie) o).domain().equals(this.cookie.domain()) && ((Cookie) o).name().equals(this.cookie.name());
    }
}
