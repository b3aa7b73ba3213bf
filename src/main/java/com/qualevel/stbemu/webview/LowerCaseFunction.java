/*
 * Stateless shared function that casts its argument to String and lower-cases it using the rules
 * of the default locale.
 */
package com.qualevel.stbemu.webview;

import com.b.a.a.c_2;

final class LowerCaseFunction implements c_2 {

    private static final LowerCaseFunction instance = new LowerCaseFunction();

    private LowerCaseFunction() {
        super();
    }

    public static c_2 getInstance() {
        return instance;
    }

    @Override
    public Object a(Object o) {
        return ((String) o).toLowerCase();
    }
}
