/*
 * Single-instance step in device discovery that only logs each remote device at debug level,
 * leaving the device unchanged.
 */
package com.qualevel.stbemu.upnp;

import org.fourthline.cling.model.meta.RemoteDevice;
import timber.log.Timber;

final class DeviceLogAction implements com.b.a.a.b_2 {
    private static final DeviceLogAction instance = new DeviceLogAction();

    private DeviceLogAction() {
    }

    public static com.b.a.a.b_2 getInstance() {
        return instance;
    }

    @Override
    public void a(Object remoteDevice) {
        Timber.d("Device: %s", (RemoteDevice) remoteDevice);
    }
}
