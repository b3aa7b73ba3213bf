/*
 * Captures x, y, width and height at creation and, for each Player given to a(Object), calls
 * AutoPlayer.setViewRect with them in that order and the Player.
 */
package com.qualevel.stbemu.player;

import com.qualevel.stbemu.callbacks.model.Player;

final class SetRectAction implements com.b.a.a.b_2 {
    private final int x, y, width, height;

    /**
     * There is no range check here, so zero or negative sizes pass through exactly as given.
     */
    private SetRectAction(final int x, final int y, final int width, final int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public static com.b.a.a.b_2 create(final int x, final int y, final int width, final int height) {
        return new SetRectAction(x, y, width, height);
    }

    @Override
    public void a(final Object object) {
        AutoPlayer.setViewRect(x, y, width, height, (Player)object);
    }
}
