/*
 * Stateless shared adapter that reads an OkHttp ResponseBody's content type as a MediaType; OkHttp
 * gives null when the response declared none.
 */
package com.qualevel.stbemu.webview;

final class ResponseMediaTypeFunction implements com.b.a.a.c_2 {
    private final static ResponseMediaTypeFunction INSTANCE = new ResponseMediaTypeFunction();

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    private ResponseMediaTypeFunction() {}

    @Override
    public Object a(Object in) {
        return ((okhttp3.ResponseBody) in).contentType();
    }
}
