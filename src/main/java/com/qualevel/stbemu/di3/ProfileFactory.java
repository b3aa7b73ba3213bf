/*
 * Supplies the PlayerRegistry held by a ProfileModule, which DaggerActivityComponent passes to
 * BasePlayer injection.
 */
package com.qualevel.stbemu.di3;

import com.qualevel.stbemu.callbacks.model.PlayerRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unused")
public final class ProfileFactory implements Factory<PlayerRegistry> {
    private final ProfileModule module;

    public ProfileFactory(ProfileModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public PlayerRegistry get() {
        // The module is read on each call. A ProfileModule built with null fails here with
        // NullPointerException rather than at construction.
        return Preconditions.checkNotNull(module.getProfile(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PlayerRegistry> create(ProfileModule module) {
        return new ProfileFactory(module);
    }
}
