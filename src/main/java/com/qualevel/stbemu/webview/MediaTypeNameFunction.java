/*
 * Turns an OkHttp MediaType into its bare type/subtype string without parameters, so text/html;
 * charset=utf-8 becomes text/html.
 */
package com.qualevel.stbemu.webview;

final class MediaTypeNameFunction implements com.b.a.a.c_2 {
    private final static MediaTypeNameFunction INSTANCE = new MediaTypeNameFunction();

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    private MediaTypeNameFunction() {}

    @Override
    public Object a(Object in) {
        return ((okhttp3.MediaType) in).type() + "/" + ((okhttp3.MediaType) in).subtype();
    }
}
