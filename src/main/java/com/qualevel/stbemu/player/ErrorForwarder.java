/*
 * Holds the c.b.h.a_2 given to create and passes each object it receives, cast to Throwable, to
 * that target's a_.
 */
package com.qualevel.stbemu.player;

final class ErrorForwarder implements c.b.d.d_2 {
    private final c.b.h.a_2 target;

    private ErrorForwarder(final c.b.h.a_2 cs) {
        target = cs;
    }

    public static c.b.d.d_2 create(final c.b.h.a_2 cs) {
        return new ErrorForwarder(cs);
    }

    @Override
    public void a(final Object object) {
        target.a_((Throwable)object);
    }
}
