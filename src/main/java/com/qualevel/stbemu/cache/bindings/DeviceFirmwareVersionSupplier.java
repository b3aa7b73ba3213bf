/*
 * Wraps a StbDevice and returns getFirmwareVersion on each call to b; that method is abstract, so
 * the value comes from whichever concrete subclass was passed to create.
 */
package com.qualevel.stbemu.cache.bindings;

import com.qualevel.stbemu.device.profile.StbDevice;

final class DeviceFirmwareVersionSupplier implements com.b.a.a.f_2 {
    private final StbDevice device;

    private DeviceFirmwareVersionSupplier(StbDevice device) {
        this.device = device;
    }

    public static com.b.a.a.f_2 create(StbDevice device) {
        return new DeviceFirmwareVersionSupplier(device);
    }

    @Override
    public Object b() {
        return device.getFirmwareVersion();
    }
}
