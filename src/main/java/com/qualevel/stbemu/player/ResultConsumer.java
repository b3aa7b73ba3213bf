/*
 * Binds an AutoPlayer and a c.b.h.a_2 at creation, then casts each received object to Toggle and
 * hands it, with that c.b.h.a_2, to AutoPlayer.handleToggle.
 */
package com.qualevel.stbemu.player;

import com.qualevel.stbemu.callbacks.model.Toggle;

final class ResultConsumer implements c.b.d.d_2 {
    private final AutoPlayer presenter;
    private final c.b.h.a_2 source;

    private ResultConsumer(final AutoPlayer ap, final c.b.h.a_2 cs) {
        presenter = ap;
        source = cs;
    }
    public static c.b.d.d_2 create(final AutoPlayer ap, final c.b.h.a_2 cs) {
        return new ResultConsumer(ap, cs);
    }

    @Override
    public void a(final Object object) throws Exception {
        // Exceptions from handleToggle propagate, since a(Object) declares throws Exception.
        presenter.handleToggle(source, (Toggle)object);
    }
}
