/*
 * Adapts UpnpMountPoint.browseService to a single-method mapper, so each ContentDirectory service
 * found in browseFiles is browsed with the same path and flags.
 */
package com.qualevel.stbemu.upnp;

import org.fourthline.cling.model.meta.RemoteService;

final class BrowseMapper implements c.b.d.e_2 {
    private final UpnpMountPoint mountPoint;
    private final java.lang.String[] paths;
    private final int flags;

    private BrowseMapper(UpnpMountPoint mountPoint, java.lang.String[] paths, int flags) {
        this.mountPoint = mountPoint;
        this.paths = paths;
        this.flags = flags;
    }

    public static c.b.d.e_2 create(UpnpMountPoint mountPoint, java.lang.String[] paths, int flags) {
        return new BrowseMapper(mountPoint, paths, flags);
    }

    @Override
    public Object a(Object service) throws java.lang.Exception {
        return this.mountPoint.browseService(this.paths, this.flags, (RemoteService) service);
    }
}
