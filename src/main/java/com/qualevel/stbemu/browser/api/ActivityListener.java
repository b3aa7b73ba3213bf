package com.qualevel.stbemu.browser.api;

import android.app.Activity;

/**
 * attach binds to an Activity; release drops that binding.
 */
public interface ActivityListener
{

    public abstract void release();

    public abstract void attach(Activity activity);
}
