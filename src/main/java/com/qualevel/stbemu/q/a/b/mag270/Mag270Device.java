package com.qualevel.stbemu.q.a.b.mag270;

import com.qualevel.stbemu.device.profile.StbProfileBase;

/** The MAG270 model; its key is what a profile stores as STB model. */
public class Mag270Device extends StbProfileBase {

    /**
     * Unlike the plain models, this one uses GenericMag270, which adds dvbManager.
     */
    public Mag270Device() {
        super(familyKey(), "MAG270", GenericMag270.class);
    }

    public static String familyKey() {
        return "MAG270";
    }
}
