package com.qualevel.stbemu.jsbridge;

/**
 * Stateless consumer passing each String to logStbLine; anything else fails the cast.
 */
final class StringConsumer implements c.b.d.d_2 {
    private static final StringConsumer INSTANCE = new StringConsumer();

    private StringConsumer() {
    }

    public static c.b.d.d_2 instance() {
        return INSTANCE;
    }

    @Override
    public void a(Object str) throws Exception {
        StbJavascriptApi.logStbLine((String) str);
    }
}
