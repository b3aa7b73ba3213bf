// Stand-in for Cling's org.fourthline.cling.model.meta.RemoteService: a service of a device found on the network.
package org.fourthline.cling.model.meta;

import java.net.URL;
import org.fourthline.cling.model.types.ServiceType;

public class RemoteService extends Service {
    RemoteService(ServiceType type, URL controlUrl) { super(type, controlUrl); }
}
