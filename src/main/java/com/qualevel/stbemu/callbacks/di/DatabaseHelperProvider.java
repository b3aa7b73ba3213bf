/*
 * Supplies the DatabaseHelper stored in AppModule: get() forwards to provideDatabaseHelper, which
 * reads the module on every call and throws NullPointerException if the module holds null.
 */
package com.qualevel.stbemu.callbacks.di;

import com.qualevel.stbemu.database.DatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseHelperProvider implements Factory {
  private final AppModule module;

  @Override
  public Object get() {
    return this.provideDatabaseHelper();
  }

  public DatabaseHelperProvider(final AppModule module) {
    // Checked only when assertions are enabled; create() adds no check of its own.
    assert module != null;
    this.module = module;
  }

  public DatabaseHelper provideDatabaseHelper() {
    return Preconditions.checkNotNull(this.module.getDatabaseHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DatabaseHelper> create(final AppModule module) {
    return new DatabaseHelperProvider(module);
  }
}
