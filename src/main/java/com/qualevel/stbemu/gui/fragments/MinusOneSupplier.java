/*
 * Shared supplier whose b() returns -1, registered in BaseFragment's key map for
 * btn_switch_to_controls, where -1 marks no key.
 */
package com.qualevel.stbemu.gui.fragments;

final class MinusOneSupplier implements com.b.a.a.f_2 {

    private static final MinusOneSupplier INSTANCE = new MinusOneSupplier();

    private MinusOneSupplier() {
    }

    public static com.b.a.a.f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object b() {
        return -1;
    }
}
