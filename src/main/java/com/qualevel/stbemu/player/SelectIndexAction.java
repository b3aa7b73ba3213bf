/*
 * Captures one int at creation and, for each Player given to a(Object), calls
 * AutoPlayer.selectIndex with that int and the Player.
 */
package com.qualevel.stbemu.player;

import com.qualevel.stbemu.callbacks.model.Player;

final class SelectIndexAction implements com.b.a.a.b_2 {
    private final int index;

    private SelectIndexAction(final int i) {
        index = i;
    }

    public static com.b.a.a.b_2 create(final int i) {
        return new SelectIndexAction(i);
    }

    @Override
    public void a(final Object object) {
        AutoPlayer.selectIndex(index, (Player)object);
    }
}
