/*
 * Separate singleton with the same body as PrintErrorConsumer: each received object is cast to
 * Throwable and its stack trace printed.
 */
package com.qualevel.stbemu.player;

final class PrintErrorConsumer2 implements c.b.d.d_2 {
    private static final PrintErrorConsumer2 INSTANCE = new PrintErrorConsumer2();

    private PrintErrorConsumer2() {}

    public static c.b.d.d_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(final Object object) {
        ((Throwable)object).printStackTrace();
    }
}
