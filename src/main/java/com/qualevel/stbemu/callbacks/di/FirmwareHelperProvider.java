/*
 * Supplies AppModule's PlayerRegistry, read through getLayoutConfig, via provideConfigHelper;
 * get() delegates to it, reads the module on each call and throws NullPointerException if the
 * registry is null.
 */
package com.qualevel.stbemu.callbacks.di;

import com.qualevel.stbemu.callbacks.model.PlayerRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirmwareHelperProvider implements Factory {
  private final AppModule module;

  @Override
  public Object get() {
    return this.provideConfigHelper();
  }

  public FirmwareHelperProvider(final AppModule module) {
    // Enforced only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  public PlayerRegistry provideConfigHelper() {
    return Preconditions.checkNotNull(
        this.module.getLayoutConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlayerRegistry> create(final AppModule module) {
    return new FirmwareHelperProvider(module);
  }
}
