package com.qualevel.stbemu.player;

/**
 * The timestamp is fixed at creation; every a() call passes it with the cast argument to
 * ExoPlayer.seek.
 */
final class SeekAction
implements com.b.a.a.b_2 {
    private final long timestamp;

    private SeekAction(long timestamp) {
        this.timestamp = timestamp;
    }

    public static com.b.a.a.b_2 create(long timestamp) {
        return new SeekAction(timestamp);
    }

    @Override
    public void a(Object object) {
        ExoPlayer.seek((long)this.timestamp, (com.google.android.exoplayer2.p)object);
    }
}
