/*
 * Stateless single-instance mapper that turns each remote device from the registry into a folder
 * via toDeviceFolder, with the UDN as id and the friendly name as name.
 */
package com.qualevel.stbemu.upnp;

import org.fourthline.cling.model.meta.RemoteDevice;

final class DeviceInfoMapper implements com.b.a.a.c_2 {
    private static final DeviceInfoMapper instance = new DeviceInfoMapper();

    private DeviceInfoMapper() {
    }

    public static com.b.a.a.c_2 getInstance() {
        return instance;
    }

    @Override
    public Object a(Object device) {
        return UpnpMountPoint.toDeviceFolder((RemoteDevice) device);
    }
}
