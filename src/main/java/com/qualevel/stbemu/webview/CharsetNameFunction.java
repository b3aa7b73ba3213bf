/*
 * Turns a Charset into its canonical name, such as UTF-8; buildResponse chains it after
 * UrlPartFunction to get the response body's charset as a string.
 */
package com.qualevel.stbemu.webview;

import com.b.a.a.c_2;

import java.nio.charset.Charset;

final class CharsetNameFunction implements c_2 {
    private static final CharsetNameFunction ourInstance = new CharsetNameFunction();

    private CharsetNameFunction() {
    }

    public static c_2 getInstance() {
        return ourInstance;
    }

    @Override
    public Object a(Object input) {
        return ((Charset) input).name();
    }
}
