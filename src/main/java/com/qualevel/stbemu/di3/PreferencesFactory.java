/*
 * Supplies the PlaybackHost held by an AppModule. Only DaggerActivityComponent wires it, for
 * BasePlayer injection.
 */
package com.qualevel.stbemu.di3;

import com.qualevel.stbemu.browser.api.PlaybackHost;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unused")
public final class PreferencesFactory implements Factory<PlaybackHost> {
    private final AppModule module;

    public PreferencesFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public PlaybackHost get() {
        // getPreferences() is read on every call, and a null value throws NullPointerException
        // with this message.
        return Preconditions.checkNotNull(module.getPreferences(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PlaybackHost> create(AppModule module) {
        return new PreferencesFactory(module);
    }
}
