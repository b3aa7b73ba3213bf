/*
 * Shared stateless supplier whose b() returns whatever c.b.j.b() gives, calling it anew on each
 * request.
 */
package com.qualevel.stbemu.player;

final class DefaultSupplier implements com.b.a.a.f_2 {
    private static final DefaultSupplier INSTANCE = new DefaultSupplier();

    private DefaultSupplier() {}

    public static com.b.a.a.f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object b() {
        return c.b.j.b();
    }
}
