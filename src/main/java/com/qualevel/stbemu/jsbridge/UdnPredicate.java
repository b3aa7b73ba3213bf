/*
 * Predicate that keeps a Device only when UpnpBridge.hasUdn finds its UDN identifier string equal
 * to the stored udn.
 */
package com.qualevel.stbemu.jsbridge;

import org.fourthline.cling.model.meta.Device;

final class UdnPredicate implements c.b.d.g_2 {
    private final String udn;

    private UdnPredicate(String udn) {
        this.udn = udn;
    }

    public static c.b.d.g_2 of(String udn) {
        return new UdnPredicate(udn);
    }

    @Override
    public boolean a(Object p1) throws Exception {
        // A null udn never matches, because equals(null) returns false.
        return UpnpBridge.hasUdn(udn, (Device) p1);
    }
}
