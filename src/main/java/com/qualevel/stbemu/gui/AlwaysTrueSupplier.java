/*
 * Shared stateless f_2 whose b() returns Boolean true; GuiManager installs it as visibleSupplier,
 * so isSupplierVisible reports true.
 */
package com.qualevel.stbemu.gui;

import com.b.a.a.f_2;

final class AlwaysTrueSupplier implements f_2 {

    private static final AlwaysTrueSupplier INSTANCE = new AlwaysTrueSupplier();

    private AlwaysTrueSupplier() {
    }

    public static f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object b() {
        return true;
    }

}
