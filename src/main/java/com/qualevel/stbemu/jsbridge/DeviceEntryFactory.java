/*
 * Shared stateless function object that casts each received object to a Cling Device and wraps it
 * in a new UpnpBridge.UpnpServer, building a fresh wrapper on every call.
 */
package com.qualevel.stbemu.jsbridge;

import org.fourthline.cling.model.meta.Device;

final class DeviceEntryFactory implements com.b.a.a.c_2 {
    private static final DeviceEntryFactory instance = new DeviceEntryFactory();

    private DeviceEntryFactory() {
    }

    public static com.b.a.a.c_2 getInstance() {
        return instance;
    }

    @Override
    public Object a(final Object d) {
        return new UpnpBridge.UpnpServer((Device) d);
    }
}
