/*
 * Shared stateless function that maps a DeviceDescriptor to its AndroidUpnpService.
 * UpnpBridge.JSON_getServerListSync uses it as the first step of its chain.
 */
package com.qualevel.stbemu.jsbridge;

import com.qualevel.stbemu.media.upnp.service.DeviceDescriptor;

final class DeviceMapper implements com.b.a.a.c_2 {

    private static final DeviceMapper INSTANCE = new DeviceMapper();

    private DeviceMapper() {
    }

    /**
     * Returns the shared instance.
     */
    public static com.b.a.a.c_2 instance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object p1) {
        // Any argument that is not a DeviceDescriptor throws ClassCastException.
        return ((DeviceDescriptor) p1).getUpnpService();
    }
}
