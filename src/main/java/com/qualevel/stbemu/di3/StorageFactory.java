/*
 * Supplies the PlayerLifecycle held by an AppModule. Both components use it, for BasePlayer and
 * PlayerManager injection.
 */
package com.qualevel.stbemu.di3;

import com.qualevel.stbemu.callbacks.model.PlayerLifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unused")
public final class StorageFactory implements Factory<PlayerLifecycle> {
    private final AppModule module;

    public StorageFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public PlayerLifecycle get() {
        // Reads getStorage() on each call; a null value throws NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(module.getStorage(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PlayerLifecycle> create(AppModule module) {
        return new StorageFactory(module);
    }
}
