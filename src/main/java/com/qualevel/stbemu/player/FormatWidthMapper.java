package com.qualevel.stbemu.player;

import com.google.android.exoplayer2.Format;

/**
 * Casts to Format and delegates to ExoPlayer.width; any other argument type throws ClassCastException.
 */
final class FormatWidthMapper
implements com.b.a.a.c_2 {
    private static final FormatWidthMapper INSTANCE = new FormatWidthMapper();

    private FormatWidthMapper() {
    }

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object object) {
        return ExoPlayer.width((Format)object);
    }
}
