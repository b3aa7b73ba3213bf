/*
 * Shared stateless supplier whose b() builds a fresh ContentPage on every call, so callers never
 * share the returned object.
 */
package com.qualevel.stbemu.player;

final class ContentPageSupplier implements com.b.a.a.f_2 {
    private static final ContentPageSupplier INSTANCE = new ContentPageSupplier();

    private ContentPageSupplier() {}

    public static com.b.a.a.f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object b() {
        return new ContentPage();
    }
}
