/*
 * Stateless shared singleton that wraps each received String in a new FileEntry, creating a fresh
 * object on every call.
 */
package com.qualevel.stbemu.jsbridge;

import com.qualevel.stbemu.api.model.FileEntry;

final class StringToKeyFunction implements com.b.a.a.c_2 {
    private static final StringToKeyFunction INSTANCE = new StringToKeyFunction();

    private StringToKeyFunction() {
    }

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object obj) {
        return new FileEntry((String) obj);
    }
}
