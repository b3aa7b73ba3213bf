package com.qualevel.stbemu.player;

/**
 * Stateless and shared as one instance; hands the argument, cast to p, to ExoPlayer.bufferPercent and returns
 * its result.
 */
final class ProgressGetter2
implements com.b.a.a.c_2 {
    private static final ProgressGetter2 INSTANCE = new ProgressGetter2();

    private ProgressGetter2() {
    }

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object object) {
        return ExoPlayer.bufferPercent((com.google.android.exoplayer2.p)object);
    }
}
