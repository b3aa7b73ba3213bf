/*
 * Stateless singleton mapping a File to File.listFiles(), which yields null if the path is not a
 * directory or listing fails.
 */
package com.qualevel.stbemu.jsbridge;

import java.io.File;

final class ListFilesFunction implements com.b.a.a.c_2 {
    private static final ListFilesFunction INSTANCE = new ListFilesFunction();

    private ListFilesFunction() {
    }

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object obj) {
        return ((File) obj).listFiles();
    }
}
