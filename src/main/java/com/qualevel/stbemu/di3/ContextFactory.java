/*
 * Supplies the Context held by a ContextModule; DaggerAppComponent passes it to
 * PlayerManagerInjector.
 */
package com.qualevel.stbemu.di3;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unused")
public final class ContextFactory implements Factory<Context> {
    private final ContextModule module;

    public ContextFactory(ContextModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Context get() {
        // Reads the module's field on each call, so a later change to the package-visible context
        // field is seen. A null value throws NullPointerException.
        return Preconditions.checkNotNull(module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(ContextModule module) {
        return new ContextFactory(module);
    }
}
