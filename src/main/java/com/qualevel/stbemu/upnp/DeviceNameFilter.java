/*
 * Predicate built for each browse from the first path segment. It keeps only the remote devices
 * whose friendly name equals that segment exactly, with case counting, so devices sharing a name
 * are all kept.
 */
package com.qualevel.stbemu.upnp;

import org.fourthline.cling.model.meta.RemoteDevice;

final class DeviceNameFilter implements c.b.d.g_2 {
    private final java.lang.String friendlyName;

    private DeviceNameFilter(java.lang.String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public static c.b.d.g_2 create(java.lang.String friendlyName) {
        return new DeviceNameFilter(friendlyName);
    }

    @Override
    public boolean a(Object remoteDevice) throws java.lang.Exception {
        return this.friendlyName.equals(((RemoteDevice) remoteDevice).getDetails().getFriendlyName());
    }
}
