/*
 * Captures one long at creation and, for each Player given to a(Object), calls AutoPlayer.seekTo
 * with that long and the Player.
 */
package com.qualevel.stbemu.player;

import com.qualevel.stbemu.callbacks.model.Player;

final class SetTimestampAction implements com.b.a.a.b_2 {
    private final long timestamp;

    private SetTimestampAction(final long ts) {
        timestamp = ts;
    }

    public static com.b.a.a.b_2 create(final long ts) {
        return new SetTimestampAction(ts);
    }

    @Override
    public void a(final Object object) {
        AutoPlayer.seekTo(timestamp, (Player)object);
    }
}
