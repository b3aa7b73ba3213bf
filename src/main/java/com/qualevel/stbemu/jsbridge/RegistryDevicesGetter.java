/*
 * Shared stateless function that casts its input to a Cling Registry and returns that registry's
 * getDevices collection, the device-listing step between a Registry and per-device processing.
 */
package com.qualevel.stbemu.jsbridge;

import org.fourthline.cling.registry.Registry;

final class RegistryDevicesGetter implements com.b.a.a.c_2 {
    private static final RegistryDevicesGetter instance = new RegistryDevicesGetter();

    private RegistryDevicesGetter() {
    }

    public static com.b.a.a.c_2 getInstance() {
        return instance;
    }

    @Override
    public Object a(final Object s) {
        return ((Registry) s).getDevices();
    }
}
