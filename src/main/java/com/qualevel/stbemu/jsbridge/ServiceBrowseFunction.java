package com.qualevel.stbemu.jsbridge;

import org.fourthline.cling.android.AndroidUpnpService;

final class ServiceBrowseFunction implements c.b.d.e_2 {
    private final UpnpBridge bridge;
    private final String udn;

    private ServiceBrowseFunction(UpnpBridge bridge, String udn) {
        this.bridge = bridge;
        this.udn = udn;
    }

    /**
     * Creates a function that browses the device with the given UDN.
     *
     * @param context is UpnpBridge
     * @param udn     is unique identifier of device to be browsed
     */
    public static c.b.d.e_2 of(UpnpBridge context, String udn) {
        return new ServiceBrowseFunction(context, udn);
    }

    /**
     * Binds one UDN so that each AndroidUpnpService received is browsed for that device through
     * UpnpBridge.browseDevice.
     */
    @Override
    public Object a(Object p1) throws Exception {
        return bridge.browseDevice(udn, (AndroidUpnpService) p1);
    }
}
