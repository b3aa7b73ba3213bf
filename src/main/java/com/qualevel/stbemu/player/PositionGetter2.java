/*
 * Shared stateless function that casts its argument to exoplayer2.p and returns its e() result;
 * other argument types throw ClassCastException.
 */
package com.qualevel.stbemu.player;

final class PositionGetter2
implements com.b.a.a.c_2 {
    private static final PositionGetter2 INSTANCE = new PositionGetter2();

    private PositionGetter2() {
    }

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object object) {
        return ((com.google.android.exoplayer2.p)object).e();
    }
}
