package com.qualevel.stbemu.player;

import com.qualevel.stbemu.callbacks.model.Player;

/**
 * Carries one string and hands it, with the given Player, to Player.setUrl when invoked.
 */
final class StringAction implements com.b.a.a.b_2 {

    private final String value;

    private StringAction(String value) {
        this.value = value;
    }

    public static com.b.a.a.b_2 of(String value) {
        return new StringAction(value);
    }

    @Override
    public void a(Object player) {
        ((Player) player).setUrl(this.value);
    }
}
