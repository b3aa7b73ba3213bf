/*
 * Hands out the RemoteControlFactory stored in an AppModule, read through getSettings() on every
 * get() call.
 */
package com.qualevel.stbemu.di3;

import com.qualevel.stbemu.browser.api.RemoteControlFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the module's RemoteControlFactory; only DaggerAppComponent uses it here.
 */
@SuppressWarnings("unused")
public final class SettingsFactory implements Factory<RemoteControlFactory> {
    private final AppModule module;

    public SettingsFactory(AppModule module) {
        // This check runs only when Java assertions are enabled; otherwise a null module surfaces
        // as a NullPointerException in get().
        assert module != null;
        this.module = module;
    }

    @Override
    public RemoteControlFactory get() {
        // A null value in the module throws here, at injection time.
        return Preconditions.checkNotNull(module.getSettings(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RemoteControlFactory> create(AppModule module) {
        return new SettingsFactory(module);
    }
}
