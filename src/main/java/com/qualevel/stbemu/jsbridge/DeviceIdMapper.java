/*
 * Shared stateless object whose a method passes its int argument straight to
 * UpnpBridge.newServerArray and returns that result.
 */
package com.qualevel.stbemu.jsbridge;

final class DeviceIdMapper implements com.b.a.a.d_2 {
    private static final DeviceIdMapper instance = new DeviceIdMapper();

    private DeviceIdMapper() {
    }

    public static com.b.a.a.d_2 getInstance() {
        return instance;
    }

    @Override
    public Object a(final int idx) {
        return UpnpBridge.newServerArray(idx);
    }
}
