/*
 * Holds one Activity so ActivityFactory can hand it out. The reference is fixed at construction
 * and is not checked, so a null fails only when it is requested.
 */
package com.qualevel.stbemu.di3;

import android.app.Activity;

@SuppressWarnings("WeakerAccess")
public class ActivityModule {
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    Activity getActivity() {
        return activity;
    }
}
