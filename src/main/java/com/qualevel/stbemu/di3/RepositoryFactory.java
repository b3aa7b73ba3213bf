/*
 * Supplies the ChannelData held by an AppModule. Both components wire it, so BasePlayer and
 * PlayerManager receive whatever the module holds.
 */
package com.qualevel.stbemu.di3;

import com.qualevel.stbemu.callbacks.model.ChannelData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unused")
public final class RepositoryFactory implements Factory<ChannelData> {
    private final AppModule module;

    public RepositoryFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ChannelData get() {
        // A null repository throws NullPointerException with this message at injection time.
        return Preconditions.checkNotNull(module.getRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ChannelData> create(AppModule module) {
        return new RepositoryFactory(module);
    }
}
