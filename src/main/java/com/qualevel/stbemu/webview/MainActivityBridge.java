/*
 * Forwards ActivityListener callbacks to MainActivity: setActivity stores the activity, and
 * execute calls initPlayback with true.
 */
package com.qualevel.stbemu.webview;

import android.app.Activity;

import com.qualevel.stbemu.activities.MainActivity;
import com.qualevel.stbemu.browser.api.ActivityListener;

public class MainActivityBridge implements ActivityListener {
    private Activity activity;

    @Override
    public void execute() {
        setActivityFlag(true);
    }

    /**
     * The cast happens on every call, so setActivity must already have supplied a MainActivity; a
     * null activity throws NullPointerException, and any other activity type throws
     * ClassCastException.
     */
    public void setActivityFlag(boolean flag) {
        ((MainActivity) activity).initPlayback(flag);
    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
