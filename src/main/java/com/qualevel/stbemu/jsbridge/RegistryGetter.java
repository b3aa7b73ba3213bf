/*
 * Shared stateless function that casts its input to an AndroidUpnpService and returns that
 * service's getRegistry result, the step from a bound UPnP service to its device registry.
 */
package com.qualevel.stbemu.jsbridge;

import org.fourthline.cling.android.AndroidUpnpService;

final class RegistryGetter implements com.b.a.a.c_2 {
    private static final RegistryGetter instance = new RegistryGetter();

    private RegistryGetter() {
    }

    public static com.b.a.a.c_2 getInstance() {
        return instance;
    }

    @Override
    public Object a(final Object s) {
        return ((AndroidUpnpService) s).getRegistry();
    }
}
