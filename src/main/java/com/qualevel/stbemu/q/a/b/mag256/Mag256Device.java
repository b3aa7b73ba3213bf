package com.qualevel.stbemu.q.a.b.mag256;

import com.qualevel.stbemu.device.profile.StbProfileBase;
import com.qualevel.stbemu.device.profile.GenericFirmware;

/** The MAG256 model; its key is what a profile stores as STB model. */
public class Mag256Device extends StbProfileBase {

    public Mag256Device() {
        super(familyKey(), "MAG256", GenericFirmware.class);
    }

    /**
     * Stored profiles hold this string, so renaming it stops them matching this model.
     */
    public static String familyKey() {
        return "MAG256";
    }
}
