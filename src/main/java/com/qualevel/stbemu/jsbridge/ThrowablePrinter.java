/*
 * A single shared d_2 implementation casts its argument to Throwable and prints the stack trace to
 * standard error; it keeps no state.
 */
package com.qualevel.stbemu.jsbridge;

import c.b.d.d_2;

final class ThrowablePrinter implements d_2 {

    private static final ThrowablePrinter INSTANCE = new ThrowablePrinter();

    private ThrowablePrinter() {

    }

    public static d_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object o) {
        Throwable throwable = (Throwable) o;

        throwable.printStackTrace();
    }
}
