package com.qualevel.stbemu.webview;

import com.b.a.a.c_2;

final class PairToStringFunction implements c_2 {
    private static final PairToStringFunction ourInstance = new PairToStringFunction();

    private PairToStringFunction() {
    }

    public static c_2 getInstance() {
        return ourInstance;
    }

    @Override
    public Object a(Object input) {
        e.u pair = (e.u) input;
        return pair.a() + "/" + pair.b();
    }
}
