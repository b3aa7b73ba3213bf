/*
 * Shared stateless function that hands each Player to AutoPlayer.computeValue and returns that
 * result unchanged as the mapped value.
 */
package com.qualevel.stbemu.player;

import com.qualevel.stbemu.callbacks.model.Player;

final class ComputeGetter implements com.b.a.a.c_2 {
    private static final ComputeGetter INSTANCE = new ComputeGetter();

    private ComputeGetter() {}

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(final Object object) {
        return AutoPlayer.computeValue((Player)object);
    }
}
