/*
 * Renders an OkHttp Cookie as the bare name=value pair used in a Cookie request header, leaving
 * out domain, path, expiry and other attributes.
 */
package com.qualevel.stbemu.webview;

final class ToStringFunction implements com.b.a.a.c_2 {
    private final static ToStringFunction INSTANCE = new ToStringFunction();

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    private ToStringFunction() {}

    @Override
    public Object a(Object in) {
        return ((okhttp3.Cookie) in).name() + "=" + ((okhttp3.Cookie) in).value();
    }
}
