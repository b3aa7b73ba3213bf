package com.qualevel.stbemu.player;

import com.qualevel.stbemu.callbacks.model.Player;

/**
 * Stateless shared function that maps a Player to its getSelectedSubtitleTrack result, not a title.
 */
final class TitleGetter implements com.b.a.a.c_2 {
    private static final TitleGetter INSTANCE = new TitleGetter();

    private TitleGetter() {}

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(final Object object) {
        return ((Player)object).getSelectedSubtitleTrack();
    }
}
