package com.qualevel.stbemu.scripting;

import e.l;


final class SameCookiePredicate implements com.b.a.a.e_2 {
    private final l cookie;

    private SameCookiePredicate(l cookie) {
        this.cookie = cookie;
    }

    public static com.b.a.a.e_2 create(l cookie) {
        return new SameCookiePredicate(cookie);
    }

    @Override
    public boolean a(Object o) {
        return ((l) o).c().equals(this.cookie.c()) && ((l) o).a().equals(this.cookie.a());
    }
}
