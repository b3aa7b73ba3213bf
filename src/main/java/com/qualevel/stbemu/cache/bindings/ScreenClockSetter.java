/*
 * Holds a PortalSettings and writes each value given to a, cast to String, into setScreenClock;
 * ScreenClockSupplier reads the same setting back through getScreenClock.
 */
package com.qualevel.stbemu.cache.bindings;

final class ScreenClockSetter implements com.b.a.a.b_2 {
    private final PortalSettings target;

    private ScreenClockSetter(PortalSettings target) {
        this.target = target;
    }

    public static com.b.a.a.b_2 create(PortalSettings target) {
        return new ScreenClockSetter(target);
    }

    @Override
    public void a(Object obj) {
        target.setScreenClock(((String) obj));
    }
}
