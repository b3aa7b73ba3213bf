/*
 * Single-instance mapper that replaces each matched remote device with its services, so
 * ContentDirectoryFilter can be applied to them next in browseFiles.
 */
package com.qualevel.stbemu.upnp;

import org.fourthline.cling.model.meta.RemoteDevice;

final class ServicesMapper implements c.b.d.e_2 {
    private static final ServicesMapper instance = new ServicesMapper();

    private ServicesMapper() {
    }

    public static c.b.d.e_2 getInstance() {
        return instance;
    }

    @Override
    public Object a(Object remoteDevice) throws java.lang.Exception {
        return c.b.j.a(((RemoteDevice) remoteDevice).getServices());
    }
}
