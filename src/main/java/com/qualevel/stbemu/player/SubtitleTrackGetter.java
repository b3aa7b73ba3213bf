package com.qualevel.stbemu.player;

import com.qualevel.stbemu.callbacks.model.Player;

/**
 * Stateless shared function that maps a Player to its selected subtitle track.
 */
final class SubtitleTrackGetter implements com.b.a.a.c_2 {
    private static final SubtitleTrackGetter INSTANCE = new SubtitleTrackGetter();

    private SubtitleTrackGetter() {}

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(final Object object) {
        return ((Player)object).getSelectedSubtitleTrack();
    }
}
