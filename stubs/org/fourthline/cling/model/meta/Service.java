// Stand-in for Cling's org.fourthline.cling.model.meta.Service: a service of a device and its control URL.
package org.fourthline.cling.model.meta;

import java.net.URL;
import org.fourthline.cling.model.types.ServiceType;

public class Service {
    private final ServiceType type;
    private final URL controlUrl;

    Service(ServiceType type, URL controlUrl) {
        this.type = type;
        this.controlUrl = controlUrl;
    }

    public ServiceType getServiceType() { return type; }

    public URL getControlURL() { return controlUrl; }

    @Override public String toString() { return "(" + getClass().getSimpleName() + ") " + type + " " + controlUrl; }
}
