package com.qualevel.stbemu.profile.aurahd;

import com.qualevel.stbemu.device.profile.StbProfileBase;
import com.qualevel.stbemu.device.profile.GenericFirmware;

/** The AuraHD9 model; its key is what a profile stores as STB model. */
public class AuraHd9VideoProfile extends StbProfileBase {

    public AuraHd9VideoProfile() {
        super(getProfileKey(), "AuraHD9", GenericFirmware.class);
    }

    public static String getProfileKey() {
        return "AuraHD9";
    }
}
