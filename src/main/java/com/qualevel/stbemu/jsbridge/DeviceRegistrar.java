/*
 * Shared stateless callback that casts each received object to a Cling Device and passes it to
 * UpnpBridge.logDevice; it returns nothing and keeps no state.
 */
package com.qualevel.stbemu.jsbridge;

import org.fourthline.cling.model.meta.Device;

final class DeviceRegistrar implements com.b.a.a.b_2 {
    private static final DeviceRegistrar instance = new DeviceRegistrar();

    private DeviceRegistrar() {
    }

    public static com.b.a.a.b_2 getInstance() {
        return instance;
    }

    @Override
    public void a(final Object d) {
        UpnpBridge.logDevice((Device) d);
    }
}
