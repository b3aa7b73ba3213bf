/*
 * Shared stateless function that casts its argument to exoplayer2.p and returns its g() result;
 * other argument types throw ClassCastException.
 */
package com.qualevel.stbemu.player;

final class BufferGetter
implements com.b.a.a.c_2 {
    private static final BufferGetter INSTANCE = new BufferGetter();

    private BufferGetter() {
    }

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object object) {
        return ((com.google.android.exoplayer2.p)object).g();
    }
}
