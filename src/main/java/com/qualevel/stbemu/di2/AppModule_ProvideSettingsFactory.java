/*
 * Wraps AppModule.provideSettings, which returns the DatabaseManager the module was constructed
 * with as a DatabaseSession. Every get hands back that same object, and a null constructor
 * argument surfaces here as NullPointerException with the message below.
 */
package com.qualevel.stbemu.di2;

import com.qualevel.stbemu.dao.DatabaseSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSettingsFactory implements Factory {
  private final AppModule module;

  public AppModule_ProvideSettingsFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DatabaseSession get() {
    return provideSettings();
  }

  public DatabaseSession provideSettings() {
    return Preconditions.checkNotNull(
        module.provideSettings(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DatabaseSession> create(AppModule module) {
    return new AppModule_ProvideSettingsFactory(module);
  }
}
