/*
 * Adapts NetworkModule.provideAppUpdateService to Dagger's Factory interface. Each get() asks the
 * module again, so no instance is cached here, and a null result ends in a NullPointerException
 * from Preconditions.checkNotNull.
 */
package com.qualevel.stbemu.di2;

import com.qualevel.stbemu.services.AppUpdateService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppUpdateServiceFactory implements Factory<AppUpdateService> {
    private final NetworkModule module;

    public AppUpdateServiceFactory(NetworkModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public AppUpdateService get() {
        return Preconditions.checkNotNull(
                module.provideAppUpdateService(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AppUpdateService> create(NetworkModule module) {
        return new AppUpdateServiceFactory(module);
    }
}
