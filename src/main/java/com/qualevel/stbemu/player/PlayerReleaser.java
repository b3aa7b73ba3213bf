package com.qualevel.stbemu.player;

/**
 * Stateless and shared as one instance; hands the argument, cast to p, to ExoPlayer.release.
 */
final class PlayerReleaser
implements com.b.a.a.b_2 {
    private static final PlayerReleaser INSTANCE = new PlayerReleaser();

    private PlayerReleaser() {
    }

    public static com.b.a.a.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object object) {
        ExoPlayer.release((com.google.android.exoplayer2.p)object);
    }
}
