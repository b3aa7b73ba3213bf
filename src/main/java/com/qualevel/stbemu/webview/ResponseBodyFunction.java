/*
 * Stateless shared adapter whose a(Object) casts its input to an OkHttp Response and returns that
 * response's body object.
 */
package com.qualevel.stbemu.webview;

final class ResponseBodyFunction implements com.b.a.a.c_2 {
    private final static ResponseBodyFunction INSTANCE = new ResponseBodyFunction();

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    private ResponseBodyFunction() {}

    @Override
    public Object a(Object in) {
        return ((okhttp3.Response) in).body();
    }
}
