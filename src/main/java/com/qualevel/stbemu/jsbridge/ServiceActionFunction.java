/*
 * Function object bound to a UpnpBridge and an AndroidUpnpService; its a method casts the input to
 * a Cling Service and returns owner.browseRoot for that service through the bound UPnP service.
 * Unlike the singletons around it, each instance carries this state, and a may throw.
 */
package com.qualevel.stbemu.jsbridge;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.model.meta.Service;

final class ServiceActionFunction implements c.b.d.e_2 {
    private final UpnpBridge owner;

    private final AndroidUpnpService upnpService;

    private ServiceActionFunction(final UpnpBridge o, final AndroidUpnpService s) {
        owner = o;
        upnpService = s;
    }

    public static c.b.d.e_2 create(final UpnpBridge o, final AndroidUpnpService s) {
        return new ServiceActionFunction(o, s);
    }

    @Override
    public Object a(final Object s) throws Exception {
        return owner.browseRoot(upnpService, (Service) s);
    }
}
