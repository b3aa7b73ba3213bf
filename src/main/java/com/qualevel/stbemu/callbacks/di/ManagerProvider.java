/*
 * Supplies AppModule's SettingsManager: get() delegates to provideManager, which reads the module
 * on each call and throws NullPointerException with the @Provides message when the manager is
 * null.
 */
package com.qualevel.stbemu.callbacks.di;

import com.qualevel.stbemu.actions2.SettingsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManagerProvider implements Factory {
  private final AppModule module;

  @Override
  public Object get() {
    return this.provideManager();
  }

  public ManagerProvider(final AppModule module) {
    // Enforced only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  public SettingsManager provideManager() {
    return Preconditions.checkNotNull(
        this.module.getManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsManager> create(final AppModule module) {
    return new ManagerProvider(module);
  }
}
