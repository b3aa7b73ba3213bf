/*
 * Shared stateless function that casts its argument to exoplayer2.p and then e_2 and returns f();
 * an argument that is not an e_2 throws ClassCastException.
 */
package com.qualevel.stbemu.player;

final class TrackFormatGetter
implements com.b.a.a.c_2 {
    private static final TrackFormatGetter INSTANCE = new TrackFormatGetter();

    private TrackFormatGetter() {
    }

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object object) {
        return ((com.google.android.exoplayer2.e_2)((com.google.android.exoplayer2.p)object)).f();
    }
}
