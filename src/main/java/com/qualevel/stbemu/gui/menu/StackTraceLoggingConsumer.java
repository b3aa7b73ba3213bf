/*
 * Single shared instance whose a method casts its argument to Throwable and prints the stack
 * trace. It is attached to the subtitle-track observation.
 */
package com.qualevel.stbemu.gui.menu;

final class StackTraceLoggingConsumer implements c.b.d.d_2 {

    private static final StackTraceLoggingConsumer INSTANCE = new StackTraceLoggingConsumer();

    private StackTraceLoggingConsumer() {
    }

    public static c.b.d.d_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object e) {
        ((Throwable) e).printStackTrace();
    }
}
