/*
 * Stateless shared singleton casting its argument to File[] and returning the value com.b.a.i.a
 * gives for that array.
 */
package com.qualevel.stbemu.jsbridge;

import java.io.File;

final class FilesToListFunction implements com.b.a.a.c_2 {
    private static final FilesToListFunction INSTANCE = new FilesToListFunction();

    private FilesToListFunction() {
    }

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object obj) {
        return com.b.a.i.a((File[]) obj);
    }
}
