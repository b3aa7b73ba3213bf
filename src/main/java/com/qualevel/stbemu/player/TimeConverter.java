package com.qualevel.stbemu.player;

/**
 * Casts the argument to Long and delegates to ExoPlayer.toMs; a non-Long argument throws
 * ClassCastException.
 */
final class TimeConverter
implements com.b.a.a.c_2 {
    private static final TimeConverter INSTANCE = new TimeConverter();

    private TimeConverter() {
    }

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object object) {
        return ExoPlayer.toMs((Long)object);
    }
}
