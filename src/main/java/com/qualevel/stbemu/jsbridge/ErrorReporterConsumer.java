package com.qualevel.stbemu.jsbridge;

import timber.log.Timber;


/**
 * Stateless error consumer handing the Throwable to Timber.e rather than printing it.
 */
final class ErrorReporterConsumer implements c.b.d.d_2 {
    private static final ErrorReporterConsumer INSTANCE = new ErrorReporterConsumer();

    private ErrorReporterConsumer() {
    }

    public static c.b.d.d_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object obj) {
        Timber.e((Throwable) obj);
    }
}
