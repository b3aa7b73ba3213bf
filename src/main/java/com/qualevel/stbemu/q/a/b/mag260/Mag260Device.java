package com.qualevel.stbemu.q.a.b.mag260;

import com.qualevel.stbemu.device.profile.StbProfileBase;
import com.qualevel.stbemu.device.profile.GenericFirmware;

/** The MAG260 model; its key is what a profile stores as STB model. */
public class Mag260Device extends StbProfileBase {

    public Mag260Device() {
        super(familyKey(), "MAG260", GenericFirmware.class);
    }

    /**
     * Stored profiles hold this string, so renaming it stops them matching this model.
     */
    public static String familyKey() {
        return "MAG260";
    }
}
