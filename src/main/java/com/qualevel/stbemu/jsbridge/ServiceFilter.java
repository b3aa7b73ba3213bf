/*
 * Shared stateless predicate that casts its input to a Cling Service and returns
 * UpnpBridge.isContentDirectory for it, so only services that method accepts pass through.
 */
package com.qualevel.stbemu.jsbridge;

import org.fourthline.cling.model.meta.Service;

final class ServiceFilter implements c.b.d.g_2 {
    private static final ServiceFilter instance = new ServiceFilter();

    private ServiceFilter() {
    }

    public static c.b.d.g_2 getInstance() {
        return instance;
    }

    @Override
    public boolean a(final Object s) throws Exception {
        return UpnpBridge.isContentDirectory((Service) s);
    }
}
