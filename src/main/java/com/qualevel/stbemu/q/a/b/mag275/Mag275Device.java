package com.qualevel.stbemu.q.a.b.mag275;

import com.qualevel.stbemu.device.profile.StbProfileBase;

/** The MAG275 model; its key is what a profile stores as STB model. */
public class Mag275Device extends StbProfileBase {

    /**
     * Pairs with GenericMag275; both key and display name are MAG275.
     */
    public Mag275Device() {
        super(familyKey(), "MAG275", GenericMag275.class);
    }

    public static String familyKey() {
        return "MAG275";
    }
}
