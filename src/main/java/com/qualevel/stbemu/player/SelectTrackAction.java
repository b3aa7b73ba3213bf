/*
 * Captures one int at creation and, for each Player given to a(Object), calls
 * AutoPlayer.selectTrack with that int and the Player.
 */
package com.qualevel.stbemu.player;

import com.qualevel.stbemu.callbacks.model.Player;

final class SelectTrackAction implements com.b.a.a.b_2 {
    private final int track;

    private SelectTrackAction(final int s) {
        track = s;
    }

    public static com.b.a.a.b_2 create(final int s) {
        return new SelectTrackAction(s);
    }

    @Override
    public void a(final Object object) {
        AutoPlayer.selectTrack(track, (Player)object);
    }
}
