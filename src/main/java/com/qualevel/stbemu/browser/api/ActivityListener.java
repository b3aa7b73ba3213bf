package com.qualevel.stbemu.browser.api;

import android.app.Activity;

/**
 * setActivity binds to an Activity; execute starts the playback on it.
 */
public interface ActivityListener
{

    public abstract void execute();

    public abstract void setActivity(Activity activity);
}
