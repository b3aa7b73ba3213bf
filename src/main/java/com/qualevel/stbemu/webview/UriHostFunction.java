/*
 * Stateless shared adapter returning the host part of an android.net.Uri; getHost gives null when
 * the Uri has no authority.
 */
package com.qualevel.stbemu.webview;

import android.net.Uri;

final class UriHostFunction implements com.b.a.a.c_2 {
    private final static UriHostFunction INSTANCE = new UriHostFunction();

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    private UriHostFunction() {}

    @Override
    public Object a(Object in) {
        return ((Uri) in).getHost();
    }
}
