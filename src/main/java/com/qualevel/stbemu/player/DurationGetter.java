package com.qualevel.stbemu.player;

import com.qualevel.stbemu.callbacks.model.Player;

/**
 * Stateless shared function that maps a Player to its getDuration result.
 */
final class DurationGetter implements com.b.a.a.c_2 {
    private static final DurationGetter INSTANCE = new DurationGetter();

    private DurationGetter() {}

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(final Object object) {
        return ((Player)object).getDuration();
    }
}
