package com.qualevel.stbemu.player;

import com.qualevel.stbemu.callbacks.model.Player;

/**
 * Stateless shared function that maps a Player to its route; the cast fails on non-Player input.
 */
final class RouteGetter implements com.b.a.a.c_2 {
    private static final RouteGetter INSTANCE = new RouteGetter();

    private RouteGetter() {}

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(final Object object) {
        return ((Player)object).getSelectedAudioTrack();
    }
}
