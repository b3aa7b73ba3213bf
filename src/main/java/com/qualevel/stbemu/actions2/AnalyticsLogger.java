package com.qualevel.stbemu.actions2;

import com.qualevel.stbemu.di.AppComponentHolder;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Usage events (installer, portal URL, media player). The analytics service they went to is not
 * part of the build, so they are only written to the log.
 */
public class AnalyticsLogger {
    private static AnalyticsLogger instance;

    @Inject
    SettingsManager settings;

    private AnalyticsLogger() {
        // Needs the component that App.onCreate sets, so getInstance must not run before
        // App.onCreate has built it.
        AppComponentHolder.getComponent().inject(this);
    }

    public static synchronized AnalyticsLogger getInstance() {
        if (instance == null) {
            instance = new AnalyticsLogger();
        }
        return instance;
    }

    public void logInstaller() {
        Timber.d("analytics: installer");
    }

    public void logPortalUrl(String url) {
        Timber.d("analytics: portal %s", url);
    }

    public void logMediaPlayer() {
        // Reads the active profile on each call, which stores a new profile when none exists.
        Timber.d("analytics: media player %s", settings.getEpg().getMediaPlayer());
    }
}
