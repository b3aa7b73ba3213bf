package com.qualevel.stbemu.player;

import com.qualevel.stbemu.callbacks.model.Player;

/**
 * Stateless shared callback; for each Player it is given, it calls Player.release2.
 */
final class RefreshAction implements com.b.a.a.b_2 {
    private static final RefreshAction INSTANCE = new RefreshAction();

    private RefreshAction() {}

    public static com.b.a.a.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(final Object object) {
        ((Player)object).release2();
    }
}
