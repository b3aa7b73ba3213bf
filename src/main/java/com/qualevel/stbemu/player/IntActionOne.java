package com.qualevel.stbemu.player;

import com.qualevel.stbemu.callbacks.model.Player;

/**
 * Carries one int and hands it, with the given Player, to Player.setAspectRatio2 when invoked.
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
        ((Player) player).setAspectRatio2(this.value);
    }
}
