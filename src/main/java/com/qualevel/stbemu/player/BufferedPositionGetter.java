/*
 * Single shared instance that casts its argument to Player and returns its buffered position; any
 * other argument type throws ClassCastException.
 */
package com.qualevel.stbemu.player;

import com.qualevel.stbemu.callbacks.model.Player;

final class BufferedPositionGetter implements com.b.a.a.c_2 {

    private static final BufferedPositionGetter INSTANCE = new BufferedPositionGetter();

    private BufferedPositionGetter() {
    }

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object player) {
        return ((Player) player).getBufferedPosition();
    }
}
