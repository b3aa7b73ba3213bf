/*
 * Captures one boolean at creation and, for each Player given to a(Object), calls
 * AutoPlayer.setVisible with that boolean and the Player.
 */
package com.qualevel.stbemu.player;

import com.qualevel.stbemu.callbacks.model.Player;

final class SetVisibleAction implements com.b.a.a.b_2 {
    private final boolean visible;

    private SetVisibleAction(final boolean vb) {
        visible = vb;
    }

    public static com.b.a.a.b_2 create(final boolean vb) {
        return new SetVisibleAction(vb);
    }

    @Override
    public void a(final Object object) {
        AutoPlayer.setVisible(visible, (Player)object);
    }
}
