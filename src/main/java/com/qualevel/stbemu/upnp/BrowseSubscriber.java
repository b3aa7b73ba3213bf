/*
 * Holds every argument of one browse request so that UpnpMountPoint.executeBrowse can run later,
 * when a is called with the subscriber that should get the results. listContainerFiles creates one
 * of these for each level of a path walk.
 */
package com.qualevel.stbemu.upnp;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.model.meta.Service;

final class BrowseSubscriber implements c.b.l {
    private final UpnpMountPoint mountPoint;
    private final AndroidUpnpService upnpService;
    private final Service service;
    private final String containerId;
    /**
     * Position in path of the container being listed; BrowseCallback compares it with path.length
     * - 1.
     */
    private final int index;
    private final String[] path;
    private final int flags;

    private BrowseSubscriber(UpnpMountPoint mountPoint, AndroidUpnpService upnpService,
                             Service service, String containerId, int index, String[] path, int flags) {
        this.mountPoint = mountPoint;
        this.upnpService = upnpService;
        this.service = service;
        this.containerId = containerId;
        this.index = index;
        this.path = path;
        this.flags = flags;
    }

    public static c.b.l create(UpnpMountPoint mountPoint, AndroidUpnpService upnpService, Service service, String containerId, int index, String[] path, int flags) {
        return new BrowseSubscriber(mountPoint, upnpService, service, containerId, index, path, flags);
    }

    @Override
    public void a(c.b.k subscriber) throws java.lang.Exception {
        // Each call builds and executes a new BrowseCallback, so calling a twice sends the request
        // twice.
        this.mountPoint.executeBrowse(this.upnpService, this.service, this.containerId, this.index, this.path, this.flags, subscriber);
    }
}
