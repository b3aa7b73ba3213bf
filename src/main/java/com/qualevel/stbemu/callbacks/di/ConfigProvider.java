/*
 * Supplies the PlayerSettings that AppModule.getLayoutProvider() obtains from
 * DefaultPlayerSettings.getInstance(); get() delegates to provideLayoutConfig, and a null instance
 * raises NullPointerException with the @Provides message.
 */
package com.qualevel.stbemu.callbacks.di;

import com.qualevel.stbemu.callbacks.model.PlayerSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigProvider implements Factory {
  private final AppModule module;

  @Override
  public Object get() {
    return this.provideLayoutConfig();
  }

  public ConfigProvider(final AppModule module) {
    // Enforced only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  public PlayerSettings provideLayoutConfig() {
    return Preconditions.checkNotNull(
        this.module.getLayoutProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlayerSettings> create(final AppModule module) {
    return new ConfigProvider(module);
  }
}
