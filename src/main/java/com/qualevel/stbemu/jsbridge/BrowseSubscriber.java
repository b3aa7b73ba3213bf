/*
 * Holds one browse request (the UPnP service, the target service and the parent container id) and
 * starts it only when its a method runs. That method hands the stored values and the received p1
 * to UpnpBridge.browseInto, which reports each child found through p1.
 */
package com.qualevel.stbemu.jsbridge;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.model.meta.Service;

final class BrowseSubscriber implements c.b.l {
    private final AndroidUpnpService upnpService;
    private final Service service;
    private final String parentId;
    private final UpnpBridge bridge;

    private BrowseSubscriber(UpnpBridge context, AndroidUpnpService upnpService, Service service, String parentId) {
        this.bridge = context;
        this.upnpService = upnpService;
        this.service = service;
        this.parentId = parentId;
    }

    /**
     * Creates a subscriber that browses the given container.
     */
    public static c.b.l of(UpnpBridge context, AndroidUpnpService upnpService, Service service, String parentId) {
        return new BrowseSubscriber(context, upnpService, service, parentId);
    }

    @Override
    public void a(c.b.k p1) throws Exception {
        // Each call of a issues a new browse of parentId, so calling it twice sends the request
        // twice.
        bridge.browseInto(upnpService, service, parentId, p1);
    }
}
