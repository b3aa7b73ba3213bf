/*
 * Shared stateless consumer that logs each Throwable passed to a through Timber at error level.
 * UpnpBridge passes it next to ItemCollector in its browse chains.
 */
package com.qualevel.stbemu.jsbridge;

import timber.log.Timber;

final class ErrorLogger implements c.b.d.d_2 {
    private static final ErrorLogger INSTANCE = new ErrorLogger();

    private ErrorLogger() {
    }

    /**
     * Returns the shared instance.
     */
    public static c.b.d.d_2 instance() {
        return INSTANCE;
    }

    @Override
    public void a(Object p1) {
        Timber.e((Throwable) p1);
    }
}
