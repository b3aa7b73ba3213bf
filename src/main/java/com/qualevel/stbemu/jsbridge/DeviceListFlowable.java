/*
 * Shared stateless function whose a method casts its argument to Iterable and returns what c.b.j.a
 * builds from it.
 */
package com.qualevel.stbemu.jsbridge;

final class DeviceListFlowable implements c.b.d.e_2 {
    private static final DeviceListFlowable INSTANCE = new DeviceListFlowable();

    private DeviceListFlowable() {
    }

    /**
     * Returns the shared instance.
     */
    public static c.b.d.e_2 instance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object p1) {
        // A non-Iterable argument throws ClassCastException here.
        return c.b.j.a((Iterable) p1);
    }
}
