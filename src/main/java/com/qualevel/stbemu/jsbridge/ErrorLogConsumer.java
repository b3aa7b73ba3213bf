/*
 * Stateless shared singleton that prints each received Throwable's stack trace to standard error
 * and does nothing else.
 */
package com.qualevel.stbemu.jsbridge;


final class ErrorLogConsumer implements c.b.d.d_2 {
    private static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    private ErrorLogConsumer() {
    }

    public static c.b.d.d_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
