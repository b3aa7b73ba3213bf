/*
 * Shared stateless function that maps a Player to its getWidth result; a non-Player argument fails
 * the cast.
 */
package com.qualevel.stbemu.player;

import com.qualevel.stbemu.callbacks.model.Player;

final class ValueGetter implements com.b.a.a.c_2 {
    private static final ValueGetter INSTANCE = new ValueGetter();

    private ValueGetter() {}

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(final Object object) {
        return ((Player)object).getWidth();
    }
}
