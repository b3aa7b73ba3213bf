/*
 * Shared stateless supplier whose b() creates a new BaseScanSetting on every call, never returning
 * a cached one.
 */
package com.qualevel.stbemu.player;

final class ScanSettingSupplier implements com.b.a.a.f_2 {
    private static final ScanSettingSupplier INSTANCE = new ScanSettingSupplier();

    private ScanSettingSupplier() {}

    public static com.b.a.a.f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object b() {
        return new BaseScanSetting();
    }
}
