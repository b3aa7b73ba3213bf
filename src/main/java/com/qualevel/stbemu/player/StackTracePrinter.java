/*
 * Shared stateless handler that casts its argument to Throwable and prints its stack trace; other
 * argument types throw ClassCastException.
 */
package com.qualevel.stbemu.player;

final class StackTracePrinter
implements c.b.d.d_2 {
    private static final StackTracePrinter INSTANCE = new StackTracePrinter();

    private StackTracePrinter() {
    }

    public static c.b.d.d_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object object) {
        ((Throwable)object).printStackTrace();
    }
}
