/*
 * Stateless shared function that casts its argument to String and returns XhrRequest.extractPath
 * of it.
 */
package com.qualevel.stbemu.webview;

import com.b.a.a.c_2;

final class PathFunction implements c_2 {

    private static final PathFunction instance = new PathFunction();

    private PathFunction() {
        super();
    }

    public static c_2 getInstance() {
        return instance;
    }

    @Override
    public Object a(Object o) {
        return XhrRequest.extractPath((String) o);
    }
}
