package com.qualevel.stbemu.jsbridge;

/**
 * Stateless function that casts its input to String and returns nullToEmpty's result.
 */
final class StringLookup implements com.b.a.a.c_2 {
    private static final StringLookup INSTANCE = new StringLookup();

    private StringLookup() {
    }

    public static com.b.a.a.c_2 instance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object value) {
        return StbJavascriptApi.nullToEmpty((String) value);
    }
}
