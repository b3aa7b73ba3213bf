/*
 * Stateless shared singleton that casts its argument to File[] and returns whatever com.b.a.i.a
 * produces from that array.
 */
package com.qualevel.stbemu.jsbridge;

import java.io.File;

final class FileArrayToListFunction implements com.b.a.a.c_2 {
    private static final FileArrayToListFunction INSTANCE = new FileArrayToListFunction();

    private FileArrayToListFunction() {
    }

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object obj) {
        return com.b.a.i.a((File[]) obj);
    }
}
