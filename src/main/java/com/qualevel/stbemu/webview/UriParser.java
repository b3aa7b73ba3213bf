/*
 * Stateless shared function that casts its argument to String and returns android.net.Uri.parse of
 * it.
 */
package com.qualevel.stbemu.webview;

import android.net.Uri;

import com.b.a.a.c_2;

final class UriParser implements c_2 {

    private static final UriParser instance = new UriParser();

    private UriParser() {
        super();
    }

    public static c_2 getInstance() {
        return instance;
    }

    @Override
    public Object a(Object o) {
        return Uri.parse((String) o);
    }
}
