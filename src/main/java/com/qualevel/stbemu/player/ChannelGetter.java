/*
 * Shared stateless function that maps a Player to its isReady result, with one instance serving
 * every caller through getInstance.
 */
package com.qualevel.stbemu.player;

import com.qualevel.stbemu.callbacks.model.Player;

final class ChannelGetter implements com.b.a.a.c_2 {
    private static final ChannelGetter INSTANCE = new ChannelGetter();

    private ChannelGetter() {}

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(final Object object) {
        return ((Player)object).isReady();
    }
}
