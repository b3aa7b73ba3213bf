/*
 * Supplies the Playlist held by an AppModule to both components. It reads module.getCache() on
 * each get(), so the module's current value is returned.
 */
package com.qualevel.stbemu.di3;

import com.qualevel.stbemu.callbacks.model.Playlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unused")
public final class CacheFactory implements Factory<Playlist> {
    private final AppModule module;

    public CacheFactory(AppModule module) {
        // This check runs only when Java assertions are enabled; otherwise a null module shows up
        // as a NullPointerException in get().
        assert module != null;
        this.module = module;
    }

    @Override
    public Playlist get() {
        return Preconditions.checkNotNull(module.getCache(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Playlist> create(AppModule module) {
        return new CacheFactory(module);
    }
}
