// Stand-in for Cling's org.fourthline.cling.registry.Registry: the devices found so far, by UDN.
package org.fourthline.cling.registry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.RemoteDevice;

/**
 * Cling's Registry is an interface; this plain class has no listeners or expiry, and getDevices
 * gives only remote devices.
 */
public class Registry {
    private final Map<String, RemoteDevice> devices = new LinkedHashMap<>();

    public synchronized Collection<Device> getDevices() { return new ArrayList<Device>(devices.values()); }

    public synchronized Collection<RemoteDevice> getRemoteDevices() { return new ArrayList<>(devices.values()); }

    public synchronized void addDevice(RemoteDevice device) {
        devices.put(device.getIdentity().getUdn().getIdentifierString(), device);
    }
}
