package com.qualevel.stbemu.browser.api;

import java.util.List;

/**
 * isLocked returns a nullable Boolean, whereas isActive returns a primitive and cannot be null.
 */
public interface ProfileRecord
    extends AppEvent
{

    public abstract void setEnabled(Boolean boolean1);

    public abstract void setName(String s);

    public abstract void setDescription(String s);

    public abstract String getCode();

    /**
     * Entries may be any RemoteControl subtype, so the list is read-only to callers.
     */
    public abstract List<? extends RemoteControl> getRemoteControls();

    public abstract boolean isActive();

    public abstract String getKeyLabel();

    public abstract String getRemoteName();

    public abstract String getUrl();

    public abstract String getDeviceId();

    public abstract Boolean isLocked();
}
