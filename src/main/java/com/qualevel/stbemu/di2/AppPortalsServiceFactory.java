/*
 * Adapts NetworkModule.provideAppPortalsService to Dagger's Factory interface. Each get() asks the
 * module for a new AppPortalsService and rejects a null result, and create() builds the factory
 * that the component's initialize step uses.
 */
package com.qualevel.stbemu.di2;

import com.qualevel.stbemu.services.AppPortalsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppPortalsServiceFactory implements Factory<AppPortalsService> {
    private final NetworkModule module;

    public AppPortalsServiceFactory(NetworkModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public AppPortalsService get() {
        return Preconditions.checkNotNull(
                module.provideAppPortalsService(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AppPortalsService> create(NetworkModule module) {
        return new AppPortalsServiceFactory(module);
    }
}
