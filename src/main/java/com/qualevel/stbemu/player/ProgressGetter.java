/*
 * Shared stateless function that maps a Player to its isBuffering result; a non-Player argument
 * fails the cast with ClassCastException.
 */
package com.qualevel.stbemu.player;

import com.qualevel.stbemu.callbacks.model.Player;

final class ProgressGetter implements com.b.a.a.c_2 {
    private static final ProgressGetter INSTANCE = new ProgressGetter();

    private ProgressGetter() {}

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(final Object object) {
        return ((Player)object).isBuffering();
    }
}
