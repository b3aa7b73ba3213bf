/*
 * Shared stateless function that passes each Player to AutoPlayer.getPlainValue and returns that
 * result as the mapped value.
 */
package com.qualevel.stbemu.player;

import com.qualevel.stbemu.callbacks.model.Player;

final class PlainGetter implements com.b.a.a.c_2 {
    private static final PlainGetter INSTANCE = new PlainGetter();

    private PlainGetter() {}

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(final Object object) {
        return AutoPlayer.getPlainValue((Player)object);
    }
}
