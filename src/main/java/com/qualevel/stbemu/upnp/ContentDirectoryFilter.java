/*
 * Stateless predicate shared as a single instance, keeping remote services whose UPnP service type
 * name is exactly ContentDirectory.
 */
package com.qualevel.stbemu.upnp;

import org.fourthline.cling.model.meta.RemoteService;

final class ContentDirectoryFilter implements c.b.d.g_2 {
    private static final ContentDirectoryFilter instance = new ContentDirectoryFilter();

    private ContentDirectoryFilter() {
    }

    public static c.b.d.g_2 getInstance() {
        return instance;
    }

    @Override
    public boolean a(Object remoteService) throws java.lang.Exception {
        // Only the type name is compared, so the service version plays no part.
        return ((RemoteService) remoteService).getServiceType().getType().equals("ContentDirectory");
    }
}
