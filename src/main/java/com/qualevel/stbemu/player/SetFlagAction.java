/*
 * Captures one boolean at creation and, for each Player given to a(Object), calls
 * AutoPlayer.setFlag with that boolean and the Player.
 */
package com.qualevel.stbemu.player;

import com.qualevel.stbemu.callbacks.model.Player;

final class SetFlagAction implements com.b.a.a.b_2 {
    private final boolean flag;

    private SetFlagAction(final boolean f) {
        flag = f;
    }

    public static com.b.a.a.b_2 create(final boolean f) {
        return new SetFlagAction(f);
    }

    @Override
    public void a(final Object object) {
        AutoPlayer.setFlag(flag, (Player)object);
    }
}
