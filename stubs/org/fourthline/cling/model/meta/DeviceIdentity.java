// Stand-in for Cling's org.fourthline.cling.model.meta.DeviceIdentity.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.UDN;

/**
 * Keeps only the UDN; Cling's also keeps a max age.
 */
public class DeviceIdentity {
    private final UDN udn;

    public DeviceIdentity(UDN udn) { this.udn = udn; }

    public UDN getUdn() { return udn; }

    @Override public String toString() { return udn.toString(); }
}
