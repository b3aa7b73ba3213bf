/*
 * Shared stateless callback that calls pause on each Player passed to a(Object); a non-Player
 * argument fails the cast.
 */
package com.qualevel.stbemu.player;

import com.qualevel.stbemu.callbacks.model.Player;

final class ResetCallback implements com.b.a.a.b_2 {
    private static final ResetCallback INSTANCE = new ResetCallback();

    private ResetCallback() {}

    public static com.b.a.a.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(final Object object) {
        ((Player)object).pause();
    }
}
