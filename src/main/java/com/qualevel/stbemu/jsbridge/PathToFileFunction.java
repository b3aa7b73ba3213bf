/*
 * Stateless shared singleton turning a path String into a new File; a null argument makes the File
 * constructor throw NullPointerException.
 */
package com.qualevel.stbemu.jsbridge;

import java.io.File;

final class PathToFileFunction implements com.b.a.a.c_2 {
    private static final PathToFileFunction INSTANCE = new PathToFileFunction();

    private PathToFileFunction() {
    }

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object obj) {
        return new File((String) obj);
    }
}
