package com.qualevel.stbemu.jsbridge;


/**
 * Stateless error consumer handing the Throwable to h.a.a_2.b rather than printing it.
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
        h.a.a_2.b((Throwable) obj);
    }
}
