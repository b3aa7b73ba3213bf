/*
 * Shared stateless function that turns a cling Registry into its device collection.
 * UpnpBridge.browseDevice applies it before DeviceListFlowable and the UDN filter.
 */
package com.qualevel.stbemu.jsbridge;

import org.fourthline.cling.registry.Registry;

final class RegistryDevicesFunction implements c.b.d.e_2 {
    private static final RegistryDevicesFunction INSTANCE = new RegistryDevicesFunction();

    private RegistryDevicesFunction() {
    }

    /**
     * Returns the shared instance.
     */
    public static c.b.d.e_2 instance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object p1) {
        return ((Registry) p1).getDevices();
    }
}
