package com.qualevel.stbemu.player;

/**
 * Stateless supplier shared as one instance; each b() call returns ExoPlayer.noTracks().
 */
final class EmptyOptionsSupplier
implements com.b.a.a.f_2 {
    private static final EmptyOptionsSupplier INSTANCE = new EmptyOptionsSupplier();

    private EmptyOptionsSupplier() {
    }

    public static com.b.a.a.f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object b() {
        return ExoPlayer.noTracks();
    }
}
