/*
 * Same body as DefaultSupplier but as a separate singleton: b() forwards to c.b.j.b() on each
 * call.
 */
package com.qualevel.stbemu.player;

final class DefaultSupplier2 implements com.b.a.a.f_2 {
    private static final DefaultSupplier2 INSTANCE = new DefaultSupplier2();

    private DefaultSupplier2() {}

    public static com.b.a.a.f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object b() {
        return c.b.j.b();
    }
}
