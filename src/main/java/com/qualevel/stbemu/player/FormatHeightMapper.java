package com.qualevel.stbemu.player;

import com.google.android.exoplayer2.Format;

/**
 * Casts to Format and delegates to ExoPlayer.height; any other argument type throws ClassCastException.
 */
final class FormatHeightMapper
implements com.b.a.a.c_2 {
    private static final FormatHeightMapper INSTANCE = new FormatHeightMapper();

    private FormatHeightMapper() {
    }

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object object) {
        return ExoPlayer.height((Format)object);
    }
}
