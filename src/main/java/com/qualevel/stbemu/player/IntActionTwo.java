package com.qualevel.stbemu.player;

import com.qualevel.stbemu.callbacks.model.Player;

/**
 * Carries one int and hands it, with the given Player, to Player.selectAudioTrack when invoked.
 */
final class IntActionTwo implements com.b.a.a.b_2 {

    private final int value;

    private IntActionTwo(int value) {
        this.value = value;
    }

    public static com.b.a.a.b_2 of(int value) {
        return new IntActionTwo(value);
    }

    @Override
    public void a(Object player) {
        ((Player) player).selectAudioTrack(this.value);
    }
}
