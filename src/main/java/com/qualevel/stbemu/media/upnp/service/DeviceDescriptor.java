package com.qualevel.stbemu.media.upnp.service;

import org.fourthline.cling.android.AndroidUpnpService;

/**
 * Gives access to the bound UPnP service; null while it is not bound.
 */
public interface DeviceDescriptor {

    /**
     * Callers must check for null, because the service may not be bound yet.
     */
    AndroidUpnpService getUpnpService();
}
