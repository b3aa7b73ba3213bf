package com.qualevel.stbemu.jsbridge;

/**
 * Stateless function casting a raw String and returning extensionOf's result for it.
 */
final class StringFunction implements c.b.d.e_2 {
    private static final StringFunction INSTANCE = new StringFunction();

    private StringFunction() {
    }

    public static c.b.d.e_2 instance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object raw) throws Exception {
        return StbJavascriptApi.extensionOf((String) raw);
    }
}
