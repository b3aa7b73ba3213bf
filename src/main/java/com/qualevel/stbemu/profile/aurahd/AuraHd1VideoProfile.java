package com.qualevel.stbemu.profile.aurahd;

import com.qualevel.stbemu.device.profile.StbProfileBase;
import com.qualevel.stbemu.device.profile.GenericFirmware;

/** The AuraHD1 model; its key is what a profile stores as STB model. */
public class AuraHd1VideoProfile extends StbProfileBase {

    public AuraHd1VideoProfile() {
        super(getProfileKey(), "AuraHD1", GenericFirmware.class);
    }

    public static String getProfileKey() {
        return "AuraHD1";
    }
}
