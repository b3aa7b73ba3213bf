package com.qualevel.stbemu.cache.bindings;

import com.google.a.a.c_2;

/**
 * Serialized with the field names given in the annotations.
 */
final class DeviceCredentials
{
    @c_2(a = "enable")
    private final boolean enable;

    @c_2(a = "deviceName")
    private final String deviceName;

    @c_2(a = "password")
    private final String password;

    DeviceCredentials(boolean enable, String deviceName, String password)
    {
        this.enable = enable;
        this.deviceName = deviceName;
        this.password = password;
    }
}
