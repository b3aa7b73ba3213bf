/*
 * Update contract: checkUpdates2 yields a VersionListResponse, downloadUpdate starts a download
 * for a long id, and getNextScheduledTime returns a Calendar. DownloadProgressInfo is a nested
 * interface with no members.
 */
package com.qualevel.stbemu.browser.api;

import android.content.Context;

import com.qualevel.stbemu.net.error.NetworkException;
import com.qualevel.stbemu.net.model.VersionListResponse;

import java.util.Calendar;

public interface UpdateChecker
{
    public static interface DownloadProgressInfo
    {
    }


    public abstract c.b.j<VersionListResponse> checkUpdates2();

    /**
     * Fails with NetworkException when the download cannot start.
     */
    public abstract void downloadUpdate(Context context, long id)
        throws NetworkException;

    public abstract Calendar getNextScheduledTime();
}
