/*
 * Single shared instance whose a method casts its argument to Throwable and prints the stack
 * trace. It is attached to the audio-track observation.
 */
package com.qualevel.stbemu.gui.menu;

final class PrintStackTraceConsumer implements c.b.d.d_2 {

    private static final PrintStackTraceConsumer INSTANCE = new PrintStackTraceConsumer();

    private PrintStackTraceConsumer() {
    }

    public static c.b.d.d_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object e) {
        ((Throwable) e).printStackTrace();
    }
}
