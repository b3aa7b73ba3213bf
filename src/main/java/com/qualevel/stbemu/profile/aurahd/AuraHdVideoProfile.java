package com.qualevel.stbemu.profile.aurahd;

import com.qualevel.stbemu.device.profile.StbProfileBase;
import com.qualevel.stbemu.device.profile.GenericFirmware;

/** The AuraHD model; its key is what a profile stores as STB model. */
public class AuraHdVideoProfile extends StbProfileBase {

    public AuraHdVideoProfile() {
        super(getProfileKey(), "AuraHD", GenericFirmware.class);
    }

    /**
     * Both the constructor and stored profiles use this string, so renaming it stops saved
     * profiles matching this model.
     */
    public static String getProfileKey() {
        return "AuraHD";
    }
}
