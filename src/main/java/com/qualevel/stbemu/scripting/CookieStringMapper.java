package com.qualevel.stbemu.scripting;

import e.l;

import java.lang.invoke.LambdaForm$Hidden;

final class CookieStringMapper implements com.b.a.a.c_2 {
    private static final CookieStringMapper instance = new CookieStringMapper();

    private CookieStringMapper() {
    }

    public static com.b.a.a.c_2 getInstance() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object a(Object o) {
        return ((l) o).toString();
    }
}
