/*
 * Holds a PortalSettings and returns getScreenClock on each call to b, the read side of the writes
 * ScreenClockSetter makes through setScreenClock.
 */
package com.qualevel.stbemu.cache.bindings;

final class ScreenClockSupplier implements com.b.a.a.f_2 {
    private final PortalSettings target;

    private ScreenClockSupplier(PortalSettings target) {
        this.target = target;
    }

    public static com.b.a.a.f_2 create(PortalSettings target) {
        return new ScreenClockSupplier(target);
    }

    @Override
    public Object b() {
        return target.getScreenClock();
    }
}
