/*
 * Stateless shared function that casts its argument to a String array and returns
 * XhrRequest.joinParts of it.
 */
package com.qualevel.stbemu.webview;

import com.b.a.a.c_2;

final class JoinFunction implements c_2 {

    private static final JoinFunction instance = new JoinFunction();

    private JoinFunction() {
        super();
    }

    public static c_2 getInstance() {
        return instance;
    }

    @Override
    public Object a(Object o) {
        return XhrRequest.joinParts((String[]) o);
    }
}
