/*
 * Wraps AppModule.provideDatabase, which reads the DatabaseHelper from the static SettingsManager
 * instance. Each get repeats that lookup and throws NullPointerException if it yields null.
 */
package com.qualevel.stbemu.di2;

import com.qualevel.stbemu.database.DatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDatabaseFactory implements Factory {
  private final AppModule module;

  public AppModule_ProvideDatabaseFactory(AppModule module) {
    // Runs only with assertions enabled; without them a null module is stored and fails at the
    // first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public DatabaseHelper get() {
    return provideDatabase();
  }

  public DatabaseHelper provideDatabase() {
    return Preconditions.checkNotNull(
        module.provideDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DatabaseHelper> create(AppModule module) {
    return new AppModule_ProvideDatabaseFactory(module);
  }
}
