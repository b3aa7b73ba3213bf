package com.qualevel.stbemu.di3;

import com.qualevel.stbemu.engine.api.Settings2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the module's Settings2; only DaggerAppComponent uses it here.
 */
@SuppressWarnings("unused")
public final class SettingsFactory implements Factory<Settings2> {
    private final AppModule module;

    public SettingsFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Settings2 get() {
        // Reads the module on each call and throws when it holds null.
        return Preconditions.checkNotNull(module.getSettings(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Settings2> create(AppModule module) {
        return new SettingsFactory(module);
    }
}
