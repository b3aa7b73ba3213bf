/*
 * Shared single instance that treats its argument as a Throwable and prints the stack trace to
 * standard error; other types fail the cast.
 */
package com.qualevel.stbemu.jsbridge;

import c.b.d.d_2;

final class StackTracePrinter implements d_2 {
    private static final StackTracePrinter INSTANCE = new StackTracePrinter();

    private StackTracePrinter() {
    }

    public static d_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object value) {
        ((Throwable)value).printStackTrace();
    }
}
