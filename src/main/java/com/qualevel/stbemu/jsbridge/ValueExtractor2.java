package com.qualevel.stbemu.jsbridge;

import com.qualevel.stbemu.media.upnp.service.DeviceDescriptor;

/**
 * Stateless singleton that gets the UPnP service from a DeviceDescriptor.
 */
final class ValueExtractor2 implements c.b.d.e_2 {
    private static final ValueExtractor2 instance = new ValueExtractor2();

    private ValueExtractor2() {
    }

    public static c.b.d.e_2 getInstance() {
        return instance;
    }

    /**
     * The input must be a DeviceDescriptor; the result is null while the service is not bound.
     */
    @Override
    public Object a(final Object d) {
        return ((DeviceDescriptor) d).getUpnpService();
    }
}
