/*
 * Shared stateless callback that calls onDestroy on each Player passed to a(Object); a non-Player
 * argument fails the cast.
 */
package com.qualevel.stbemu.player;

import com.qualevel.stbemu.callbacks.model.Player;

final class StopAction implements com.b.a.a.b_2 {
    private static final StopAction INSTANCE = new StopAction();

    private StopAction() {}

    public static com.b.a.a.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(final Object object) {
        ((Player)object).onDestroy();
    }
}
