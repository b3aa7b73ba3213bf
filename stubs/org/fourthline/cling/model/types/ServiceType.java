// Stand-in for Cling's org.fourthline.cling.model.types.ServiceType: a service type URN such as
// urn:schemas-upnp-org:service:ContentDirectory:1.
package org.fourthline.cling.model.types;

public class ServiceType {
    private final String urn;

    public ServiceType(String urn) { this.urn = urn; }

    public String getType() {
        String[] p = urn.split(":");
        return p.length > 1 ? p[p.length - 2] : urn;
    }

    @Override public String toString() { return urn; }
}
