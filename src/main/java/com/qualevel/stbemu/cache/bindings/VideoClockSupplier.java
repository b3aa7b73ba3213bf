/*
 * Holds a PortalSettings and returns getVideoClock on each call to b, the read side of the writes
 * VideoClockSetter makes through setVideoClock.
 */
package com.qualevel.stbemu.cache.bindings;

final class VideoClockSupplier implements com.b.a.a.f_2 {
    private final PortalSettings target;

    private VideoClockSupplier(PortalSettings target) {
        this.target = target;
    }

    public static com.b.a.a.f_2 create(PortalSettings target) {
        return new VideoClockSupplier(target);
    }

    @Override
    public Object b() {
        return target.getVideoClock();
    }
}
