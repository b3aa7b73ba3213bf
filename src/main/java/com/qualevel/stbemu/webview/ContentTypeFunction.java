/*
 * Returns the MediaType an OkHttp ResponseBody declares, which is null without a Content-Type
 * header; buildResponse applies it first when deriving the body's charset.
 */
package com.qualevel.stbemu.webview;

import com.b.a.a.c_2;

final class ContentTypeFunction implements c_2 {
    private static final ContentTypeFunction ourInstance = new ContentTypeFunction();

    private ContentTypeFunction() {
    }

    public static c_2 getInstance() {
        return ourInstance;
    }

    @Override
    public Object a(Object input) {
        return ((okhttp3.ResponseBody) input).contentType();
    }
}
