/*
 * Stateless shared adapter whose a(Object) casts its input to an OkHttp Response and returns its
 * full header set, Set-Cookie included.
 */
package com.qualevel.stbemu.webview;

final class ResponseHeadersFunction implements com.b.a.a.c_2 {
    private final static ResponseHeadersFunction INSTANCE = new ResponseHeadersFunction();

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    private ResponseHeadersFunction() {}

    @Override
    public Object a(Object in) {
        return ((okhttp3.Response) in).headers();
    }
}
