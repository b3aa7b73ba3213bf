package com.qualevel.stbemu.scripting;

import e.l;


final class CookieStringMapper implements com.b.a.a.c_2 {
    private static final CookieStringMapper instance = new CookieStringMapper();

    private CookieStringMapper() {
    }

    public static com.b.a.a.c_2 getInstance() {
        return instance;
    }

    @Override
    public Object a(Object o) {
        return ((l) o).toString();
    }
}
