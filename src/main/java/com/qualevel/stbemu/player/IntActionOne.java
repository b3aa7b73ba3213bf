package com.qualevel.stbemu.player;

import com.qualevel.stbemu.callbacks.model.Player;

/**
 * Carries one int and hands it, with the given Player, to AutoPlayer.access$2300 when invoked.
 */
final class IntActionOne implements com.b.a.a.b_2 {

    private final int value;

    private IntActionOne(int value) {
        this.value = value;
    }

    public static com.b.a.a.b_2 of(int value) {
        return new IntActionOne(value);
    }

    @Override
    public void a(Object player) {
        AutoPlayer.access$2300(this.value, (Player) player);
    }
}
