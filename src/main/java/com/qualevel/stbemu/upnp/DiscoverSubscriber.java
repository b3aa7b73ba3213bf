/*
 * Defers device discovery: when a is called with a subscriber, the owning mount point lists the
 * registry's remote devices into it. browseRoot wraps one of these.
 */
package com.qualevel.stbemu.upnp;

final class DiscoverSubscriber implements c.b.l {
    private final UpnpMountPoint mountPoint;

    private DiscoverSubscriber(UpnpMountPoint mountPoint) {
        this.mountPoint = mountPoint;
    }

    public static c.b.l create(UpnpMountPoint mountPoint) {
        return new DiscoverSubscriber(mountPoint);
    }

    @Override
    public void a(c.b.k subscriber) throws java.lang.Exception {
        this.mountPoint.discoverDevices(subscriber);
    }
}
