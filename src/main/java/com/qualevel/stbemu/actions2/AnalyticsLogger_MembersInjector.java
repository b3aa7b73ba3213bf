/*
 * Dagger members injector for AnalyticsLogger: create wraps a SettingsManager provider, and
 * injectMembers fills the logger's settings field from that provider.
 */
package com.qualevel.stbemu.actions2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills AnalyticsLogger.settings.
 */
public final class AnalyticsLogger_MembersInjector implements MembersInjector<AnalyticsLogger> {
    private final Provider<SettingsManager> settingsProvider;

    public AnalyticsLogger_MembersInjector(Provider<SettingsManager> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    public static MembersInjector<AnalyticsLogger> create(Provider<SettingsManager> settingsProvider) {
        return new AnalyticsLogger_MembersInjector(settingsProvider);
    }

    @Override
    public void injectMembers(AnalyticsLogger instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // A new get call for each injection; a null instance has already been rejected above.
        instance.settings = settingsProvider.get();
    }
}
