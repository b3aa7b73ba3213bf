/*
 * Single shared instance that casts its argument to Player and returns its buffer percent; any
 * other argument type throws ClassCastException.
 */
package com.qualevel.stbemu.player;

import com.qualevel.stbemu.callbacks.model.Player;

final class BufferPercentGetter implements com.b.a.a.c_2 {

    private static final BufferPercentGetter INSTANCE = new BufferPercentGetter();

    private BufferPercentGetter() {
    }

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object player) {
        return ((Player) player).getBufferPercent();
    }
}
