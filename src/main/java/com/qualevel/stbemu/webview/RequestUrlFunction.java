package com.qualevel.stbemu.webview;

import com.b.a.a.c_2;

/**
 * Stateless shared function that maps an okhttp3.Headers to the value of its names() call.
 */
final class RequestUrlFunction implements c_2 {

    private static final RequestUrlFunction instance = new RequestUrlFunction();

    private RequestUrlFunction() {
        super();
    }

    public static c_2 getInstance() {
        return instance;
    }

    @Override
    public Object a(Object o) {
        return ((okhttp3.Headers) o).names();
    }
}
