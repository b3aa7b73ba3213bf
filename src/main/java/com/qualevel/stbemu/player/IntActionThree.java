package com.qualevel.stbemu.player;

import com.qualevel.stbemu.callbacks.model.Player;

/**
 * Carries one int and hands it, with the given Player, to Player.selectSubtitleTrack when invoked.
 */
final class IntActionThree implements com.b.a.a.b_2 {

    private final int value;

    private IntActionThree(int value) {
        this.value = value;
    }

    public static com.b.a.a.b_2 of(int value) {
        return new IntActionThree(value);
    }

    @Override
    public void a(Object player) {
        ((Player) player).selectSubtitleTrack(this.value);
    }
}
