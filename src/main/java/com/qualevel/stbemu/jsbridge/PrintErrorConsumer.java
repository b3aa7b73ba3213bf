/*
 * Stateless shared singleton that prints each received Throwable's stack trace to standard error;
 * a non-Throwable argument fails the cast.
 */
package com.qualevel.stbemu.jsbridge;


final class PrintErrorConsumer implements c.b.d.d_2 {
    private static final PrintErrorConsumer INSTANCE = new PrintErrorConsumer();

    private PrintErrorConsumer() {
    }

    public static c.b.d.d_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
