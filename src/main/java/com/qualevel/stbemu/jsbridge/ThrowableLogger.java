/*
 * Shared stateless consumer that prints each Throwable it receives with printStackTrace rather
 * than Timber. PlayerEventBridge passes it when it subscribes to player status.
 */
package com.qualevel.stbemu.jsbridge;

final class ThrowableLogger implements c.b.d.d_2 {
    private static final ThrowableLogger INSTANCE = new ThrowableLogger();

    private ThrowableLogger() {
    }

    /**
     * Returns the shared instance.
     */
    public static c.b.d.d_2 instance() {
        return INSTANCE;
    }

    @Override
    public void a(Object p1) {
        ((Throwable) p1).printStackTrace();
    }
}
