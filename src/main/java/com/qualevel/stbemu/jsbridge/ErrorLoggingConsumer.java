/*
 * One shared d_2 whose a casts its argument to Throwable and logs it through Timber at error
 * level.
 */
package com.qualevel.stbemu.jsbridge;

import c.b.d.d_2;

import timber.log.Timber;

final class ErrorLoggingConsumer implements d_2 {
    private static final ErrorLoggingConsumer INSTANCE;

    static {
        INSTANCE = new ErrorLoggingConsumer();
    }

    private ErrorLoggingConsumer() {
        super();
    }

    public static d_2 instance() {
        return ErrorLoggingConsumer.INSTANCE;
    }

    /**
     * A non-Throwable argument throws ClassCastException instead of being logged.
     */
    public @Override void a(Object obj) {
        Timber.e(((Throwable) obj));
    }
}
