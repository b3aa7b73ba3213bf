/*
 * Returns the charset parameter of a MediaType, or null when none is given; buildResponse chains
 * it between ContentTypeFunction and CharsetNameFunction.
 */
package com.qualevel.stbemu.webview;

import com.b.a.a.c_2;

final class UrlPartFunction implements c_2 {
    private static final UrlPartFunction ourInstance = new UrlPartFunction();

    private UrlPartFunction() {
    }

    public static c_2 getInstance() {
        return ourInstance;
    }

    @Override
    public Object a(Object input) {
        return ((okhttp3.MediaType) input).charset();
    }
}
