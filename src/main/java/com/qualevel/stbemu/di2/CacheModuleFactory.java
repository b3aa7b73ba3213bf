/*
 * Wraps CacheModule.provideCache as a Dagger Factory and fails with a NullPointerException on a
 * null result. The component wraps this factory in DoubleCheck, so one RecommendationManager is
 * built and shared per component.
 */
package com.qualevel.stbemu.di2;

import com.qualevel.stbemu.recommendations.RecommendationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheModuleFactory implements Factory<RecommendationManager> {
    private final CacheModule module;

    public CacheModuleFactory(CacheModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public RecommendationManager get() {
        return Preconditions.checkNotNull(module.provideCache(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RecommendationManager> create(CacheModule module) {
        return new CacheModuleFactory(module);
    }
}
