/*
 * Stateless shared adapter returning an OkHttp Response's numeric status code, boxed as an Integer
 * because a(Object) returns Object.
 */
package com.qualevel.stbemu.webview;

final class StatusCodeFunction implements com.b.a.a.c_2 {
    private final static StatusCodeFunction INSTANCE = new StatusCodeFunction();

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    private StatusCodeFunction() {}

    @Override
    public Object a(Object in) {
        return ((okhttp3.Response) in).code();
    }
}
