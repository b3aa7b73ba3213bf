/*
 * Stateless shared adapter that returns the body text stored in an XhrRequest.ResponseHolder; that
 * text is null until a response or file is stored.
 */
package com.qualevel.stbemu.webview;

final class ResponseTextFunction implements com.b.a.a.c_2 {
    private final static ResponseTextFunction INSTANCE = new ResponseTextFunction();

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    private ResponseTextFunction() {}

    @Override
    public Object a(Object in) {
        return ((XhrRequest.ResponseHolder) in).body;
    }
}
