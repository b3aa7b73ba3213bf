package com.qualevel.stbemu.browser.api;

import android.content.Context;

/**
 * start and restart take a Context each time rather than keeping one.
 */
public interface LifecycleHelper
{

    public abstract void restart(Context context);

    public abstract void start(Context context);

    public abstract void stop();
}
