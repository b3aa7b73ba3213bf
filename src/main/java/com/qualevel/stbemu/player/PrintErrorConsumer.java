/*
 * Shared stateless consumer that casts each object it receives to Throwable and prints its stack
 * trace to standard error.
 */
package com.qualevel.stbemu.player;

final class PrintErrorConsumer implements c.b.d.d_2 {
    private static final PrintErrorConsumer INSTANCE = new PrintErrorConsumer();

    private PrintErrorConsumer() {}

    public static c.b.d.d_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(final Object object) {
        ((Throwable)object).printStackTrace();
    }
}
