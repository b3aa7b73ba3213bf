/*
 * Stateless shared adapter returning an OkHttp Response's status message, the reason phrase such
 * as OK, as a plain string.
 */
package com.qualevel.stbemu.webview;

final class StatusMessageFunction implements com.b.a.a.c_2 {
    private final static StatusMessageFunction INSTANCE = new StatusMessageFunction();

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    private StatusMessageFunction() {}

    @Override
    public Object a(Object in) {
        return ((okhttp3.Response) in).message();
    }
}
