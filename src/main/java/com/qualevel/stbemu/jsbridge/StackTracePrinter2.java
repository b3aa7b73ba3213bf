/*
 * One shared instance casts each value to Throwable and prints its stack trace to standard error.
 */
package com.qualevel.stbemu.jsbridge;

final class StackTracePrinter2 implements c.b.d.d_2 {
    private static final StackTracePrinter2 INSTANCE = new StackTracePrinter2();

    private StackTracePrinter2() {
    }

    public static c.b.d.d_2 instance() {
        return INSTANCE;
    }

    @Override
    public void a(Object value) {
        ((Throwable) value).printStackTrace();
    }
}
