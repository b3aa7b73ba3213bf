package com.qualevel.stbemu.q.a.b.mag270;

import com.qualevel.stbemu.database.Profile;
import com.qualevel.stbemu.device.profile.GenericFirmware;
import com.qualevel.stbemu.device.profile.StbProfileBase;
import com.qualevel.stbemu.jsbridge.ChannelScanBridge;

/** Generic firmware of the models with a DVB tuner: adds the channel scan object dvbManager. */
public class GenericMag270 extends GenericFirmware {

    public GenericMag270(Profile profile) {
        this(profile, Mag270Device.class);
    }

    /**
     * Lets a subclass such as GenericMag275 keep dvbManager while naming its own model class as
     * the registry.
     */
    protected GenericMag270(Profile profile, Class<? extends StbProfileBase> registry) {
        super(profile, registry);
        register("dvbManager", ChannelScanBridge.class);
    }
}
