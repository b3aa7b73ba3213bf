/*
 * Holds a PortalSettings and writes each value given to a, cast to String, into setVideoClock;
 * VideoClockSupplier reads the same setting back through getVideoClock.
 */
package com.qualevel.stbemu.cache.bindings;

final class VideoClockSetter implements com.b.a.a.b_2 {
    private final PortalSettings target;

    private VideoClockSetter(PortalSettings target) {
        this.target = target;
    }

    public static com.b.a.a.b_2 create(PortalSettings target) {
        return new VideoClockSetter(target);
    }

    @Override
    public void a(Object obj) {
        target.setVideoClock(((String) obj));
    }
}
