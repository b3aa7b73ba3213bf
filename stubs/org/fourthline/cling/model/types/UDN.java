// Stand-in for Cling's org.fourthline.cling.model.types.UDN: a device's unique name.
package org.fourthline.cling.model.types;

public class UDN {
    private final String id;

    /**
     * Strips a leading uuid: here; Cling leaves that to UDN.valueOf.
     */
    public UDN(String udn) { id = udn.startsWith("uuid:") ? udn.substring(5) : udn; }

    public String getIdentifierString() { return id; }

    @Override public String toString() { return "uuid:" + id; }
}
