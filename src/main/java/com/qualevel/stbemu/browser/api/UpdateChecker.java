package com.qualevel.stbemu.browser.api;

import android.content.Context;

import com.qualevel.stbemu.net.error.NetworkException;
import com.qualevel.stbemu.net.model.VersionListResponse;

import java.util.Calendar;

public interface UpdateChecker
{
    /**
     * Marker type with no members.
     */
    public static interface DownloadProgressInfo
    {
    }


    /**
     * Pushes the list of available versions.
     */
    public abstract c.b.j<VersionListResponse> observeUpdates();

    /**
     * Fails with NetworkException when the check cannot run.
     */
    public abstract void schedule(Context context, long time)
        throws NetworkException;

    public abstract Calendar getNextCheckTime();
}
