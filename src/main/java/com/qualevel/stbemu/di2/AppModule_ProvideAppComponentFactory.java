/*
 * Adapts AppModule.provideAppComponent to a Dagger Factory: each get call asks the module again,
 * and a null answer throws NullPointerException with the given message.
 */
package com.qualevel.stbemu.di2;

import com.qualevel.stbemu.actions2.SettingsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppComponentFactory implements Factory {
  private final AppModule module;

  public AppModule_ProvideAppComponentFactory(AppModule module) {
    // Checked only when the JVM runs with assertions enabled; otherwise a null module fails at the
    // first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public SettingsManager get() {
    return provideAppComponent();
  }

  public SettingsManager provideAppComponent() {
    return Preconditions.checkNotNull(
        module.provideAppComponent(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsManager> create(AppModule module) {
    return new AppModule_ProvideAppComponentFactory(module);
  }
}
