package com.qualevel.stbemu.player;

import com.qualevel.stbemu.callbacks.model.Player;

/**
 * Stateless shared function that maps a Player to its selected audio track; the cast fails on
 * non-Player input.
 */
final class AudioTrackGetter implements com.b.a.a.c_2 {
    private static final AudioTrackGetter INSTANCE = new AudioTrackGetter();

    private AudioTrackGetter() {}

    /**
     * One shared instance is enough because the function keeps no state between calls.
     */
    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(final Object object) {
        return ((Player)object).getSelectedAudioTrack();
    }
}
