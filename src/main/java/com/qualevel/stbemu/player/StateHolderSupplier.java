/*
 * Shared stateless supplier whose b() creates a new StateHolder on every call, so no instance is
 * shared between callers.
 */
package com.qualevel.stbemu.player;

final class StateHolderSupplier implements com.b.a.a.f_2 {
    private static final StateHolderSupplier INSTANCE = new StateHolderSupplier();

    private StateHolderSupplier() {}

    public static com.b.a.a.f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object b() {
        return new StateHolder();
    }
}
