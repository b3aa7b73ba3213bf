/*
 * Returns a MediaType's type and subtype without parameters, so text/html; charset=utf-8 gives
 * text/html; buildResponse compares this result with text/html before injecting scripts.
 */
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
        okhttp3.MediaType pair = (okhttp3.MediaType) input;
        return pair.type() + "/" + pair.subtype();
    }
}
