// Stand-in for Cling's org.fourthline.cling.model.meta.Device (not generic here).
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.UDN;

public class Device {
    private final DeviceIdentity identity;
    private final DeviceDetails details;
    final Service[] services;

    Device(UDN udn, String friendlyName, Service[] services) {
        identity = new DeviceIdentity(udn);
        details = new DeviceDetails(friendlyName);
        this.services = services;
    }

    public DeviceIdentity getIdentity() { return identity; }

    public DeviceDetails getDetails() { return details; }

    /**
     * Cling's findServices also gathers the services of embedded devices; this one returns only
     * the array given to the constructor.
     */
    public Service[] findServices() { return services.clone(); }

    @Override public String toString() { return "(" + getClass().getSimpleName() + ") " + identity + " " + details.getFriendlyName(); }
}
