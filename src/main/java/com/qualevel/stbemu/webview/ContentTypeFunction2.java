/*
 * Stateless shared function that casts its argument to an OkHttp ResponseBody and returns its
 * content type; any other argument type throws ClassCastException.
 */
package com.qualevel.stbemu.webview;

import com.b.a.a.c_2;

import okhttp3.ResponseBody;

final class ContentTypeFunction2 implements c_2 {

    private static final ContentTypeFunction2 instance = new ContentTypeFunction2();

    private ContentTypeFunction2() {
        super();
    }

    public static c_2 getInstance() {
        return instance;
    }

    @Override
    public Object a(Object o) {
        return ((ResponseBody) o).contentType();
    }
}
