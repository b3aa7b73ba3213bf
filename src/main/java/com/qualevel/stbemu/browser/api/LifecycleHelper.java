package com.qualevel.stbemu.browser.api;

import android.content.Context;

/**
 * start and stop take a Context each time rather than keeping one.
 */
public interface LifecycleHelper
{

    public abstract void release();

    public abstract void start(Context context);

    public abstract void stop(Context context);
}
