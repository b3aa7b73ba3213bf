/*
 * A stored profile record that gets its id through AppEvent. It carries a name, URL, device id,
 * settings name and media player choice, plus a list of RemoteControl channel items, and save is
 * its write call. setMediaPlayerPerChannel takes a boxed Boolean, so it accepts null.
 */
package com.qualevel.stbemu.browser.api;

import java.util.List;

/**
 * isMediaPlayerLocked returns a nullable Boolean, whereas isActive returns a primitive and cannot be null.
 */
public interface ProfileRecord
    extends AppEvent
{

    public abstract void setMediaPlayerPerChannel(Boolean boolean1);

    public abstract void setName(String s);

    public abstract void setPlayerId(String s);

    public abstract String getSettingsName();

    /**
     * The wildcard element type lets callers read items as RemoteControl, but they cannot add any
     * item other than null to the returned list.
     */
    public abstract List<? extends RemoteControl> getChannelItems();

    public abstract boolean isActive();

    public abstract boolean isChannelBased();

    public abstract void save();

    public abstract String getMediaPlayerName();

    public abstract String getName();

    public abstract String getUrl();

    public abstract String getDeviceId();

    public abstract Boolean isMediaPlayerLocked();
}
