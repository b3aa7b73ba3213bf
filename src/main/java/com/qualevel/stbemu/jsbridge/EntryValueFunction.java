/*
 * Stateless shared singleton mapping a Map.Entry to its value; because getValue is called
 * directly, a null argument throws NullPointerException.
 */
package com.qualevel.stbemu.jsbridge;

import java.util.Map;

final class EntryValueFunction implements c.b.d.e_2 {
    private static final EntryValueFunction INSTANCE = new EntryValueFunction();

    private EntryValueFunction() {
    }

    public static c.b.d.e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object obj) {
        return ((Map.Entry) obj).getValue();
    }
}
