/*
 * Immutable holder whose three fields Gson writes under the keys enable, deviceName and password.
 * No accessors are declared, so the values leave only through field serialization.
 */
package com.qualevel.stbemu.cache.bindings;

import com.google.gson.annotations.SerializedName;

final class DeviceCredentials
{
    @SerializedName("enable")
    private final boolean enable;

    @SerializedName("deviceName")
    private final String deviceName;

    @SerializedName("password")
    private final String password;

    DeviceCredentials(boolean enable, String deviceName, String password)
    {
        this.enable = enable;
        this.deviceName = deviceName;
        this.password = password;
    }
}
