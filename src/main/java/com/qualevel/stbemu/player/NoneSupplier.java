package com.qualevel.stbemu.player;

/**
 * Stateless supplier shared as one instance; each b() returns ExoPlayer.none().
 */
final class NoneSupplier
implements com.b.a.a.f_2 {
    private static final NoneSupplier INSTANCE = new NoneSupplier();

    private NoneSupplier() {
    }

    public static com.b.a.a.f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object b() {
        return ExoPlayer.none();
    }
}
