/*
 * Wraps a StbDevice and returns getSerialNumber on each call to b; that method is abstract, so the
 * value comes from whichever concrete subclass was passed to create.
 */
package com.qualevel.stbemu.cache.bindings;

import com.qualevel.stbemu.device.profile.StbDevice;

final class DeviceSerialNumberSupplier implements com.b.a.a.f_2 {
    private final StbDevice device;

    private DeviceSerialNumberSupplier(StbDevice device) {
        this.device = device;
    }

    public static com.b.a.a.f_2 create(StbDevice device) {
        return new DeviceSerialNumberSupplier(device);
    }

    @Override
    public Object b() {
        return device.getSerialNumber();
    }
}
