/*
 * Stateless shared singleton whose only effect is printing the stack trace of each received
 * Throwable to standard error.
 */
package com.qualevel.stbemu.jsbridge;


final class PrintStackTraceConsumer implements c.b.d.d_2 {
    private static final PrintStackTraceConsumer INSTANCE = new PrintStackTraceConsumer();

    private PrintStackTraceConsumer() {
    }

    public static c.b.d.d_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
