/*
 * Wraps a StbDevice and returns getModelName on each call to b; that method is abstract, so the
 * value comes from whichever concrete subclass was passed to create.
 */
package com.qualevel.stbemu.cache.bindings;

import com.qualevel.stbemu.device.profile.StbDevice;

final class DeviceModelNameSupplier implements com.b.a.a.f_2 {
    private final StbDevice device;

    private DeviceModelNameSupplier(StbDevice device) {
        this.device = device;
    }

    public static com.b.a.a.f_2 create(StbDevice device) {
        return new DeviceModelNameSupplier(device);
    }

    @Override
    public Object b() {
        return device.getModelName();
    }
}
