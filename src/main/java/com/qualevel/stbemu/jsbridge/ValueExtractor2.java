package com.qualevel.stbemu.jsbridge;

import com.qualevel.stbemu.data.media.upnp.DeviceDescriptor;

/**
 * Stateless singleton that extracts the identity from a DeviceDescriptor.
 */
final class ValueExtractor2 implements c.b.d.e_2 {
    private static final ValueExtractor2 instance = new ValueExtractor2();

    private ValueExtractor2() {
    }

    public static c.b.d.e_2 getInstance() {
        return instance;
    }

    /**
     * The input must be a DeviceDescriptor; the identity is returned without copying here.
     */
    @Override
    public Object a(final Object d) {
        return ((DeviceDescriptor) d).getIdentity();
    }
}
