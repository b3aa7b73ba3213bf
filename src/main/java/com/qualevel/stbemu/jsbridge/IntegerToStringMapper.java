/*
 * A single shared mapper turns an Integer into its decimal text, e.g. 42 becomes "42", and
 * createTask uses it to give a scheduled task's id to JavaScript as a string.
 */
package com.qualevel.stbemu.jsbridge;

import com.b.a.a.c_2;

final class IntegerToStringMapper implements c_2 {

    private static final IntegerToStringMapper INSTANCE = new IntegerToStringMapper();

    private IntegerToStringMapper() {

    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object input) {
        Integer value = (Integer) input;
        return String.valueOf(value);
    }
}
