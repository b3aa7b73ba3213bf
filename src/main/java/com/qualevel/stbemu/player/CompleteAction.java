/*
 * Holds the c.b.h.a_2 given to create and calls its k_() each time the no-argument a() runs.
 */
package com.qualevel.stbemu.player;

final class CompleteAction implements c.b.d.a_2 {
    private final c.b.h.a_2 target;

    private CompleteAction(final c.b.h.a_2 dc) {
        this.target = dc;
    }

    public static c.b.d.a_2 create(final c.b.h.a_2 dc) {
        return new CompleteAction(dc);
    }

    @Override
    public void a() {
        target.k_();
    }
}
