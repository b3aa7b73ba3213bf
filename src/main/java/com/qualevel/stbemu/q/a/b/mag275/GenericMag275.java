package com.qualevel.stbemu.q.a.b.mag275;

import com.qualevel.stbemu.database.Profile;
import com.qualevel.stbemu.q.a.b.mag270.GenericMag270;

/** Generic MAG275 firmware; its tuner also scans DVB-T2 (see ChannelScanBridge). */
public class GenericMag275 extends GenericMag270 {

    /**
     * Reuses the MAG270 registrations but names Mag275Device as the model.
     */
    public GenericMag275(Profile profile) {
        super(profile, Mag275Device.class);
    }
}
