/*
 * Shared stateless function that casts its input to a Cling Device and returns that device's
 * findServices result, so a caller can map devices to their services.
 */
package com.qualevel.stbemu.jsbridge;

import org.fourthline.cling.model.meta.Device;

final class DeviceServicesFunction implements c.b.d.e_2 {
    private static final DeviceServicesFunction instance = new DeviceServicesFunction();

    private DeviceServicesFunction() {
    }

    public static c.b.d.e_2 getInstance() {
        return instance;
    }

    @Override
    public Object a(final Object d) {
        return ((Device) d).findServices();
    }
}
