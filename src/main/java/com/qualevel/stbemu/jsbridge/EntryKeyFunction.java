/*
 * Stateless shared singleton mapping a Map.Entry to its key; a null argument causes a
 * NullPointerException at getKey.
 */
package com.qualevel.stbemu.jsbridge;

import java.util.Map;

final class EntryKeyFunction implements com.b.a.a.c_2 {
    private static final EntryKeyFunction INSTANCE = new EntryKeyFunction();

    private EntryKeyFunction() {
    }

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object obj) {
        return ((Map.Entry) obj).getKey();
    }
}
