/*
 * Supplies AppModule's Profile, read through getSettings, under the name provideDatabase; each
 * get() reads the module afresh, and a null Profile raises NullPointerException with the @Provides
 * message.
 */
package com.qualevel.stbemu.callbacks.di;

import com.qualevel.stbemu.database.Profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseProvider implements Factory {
  private final AppModule module;

  @Override
  public Object get() {
    return this.provideDatabase();
  }

  public DatabaseProvider(final AppModule module) {
    // Enforced only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  public Profile provideDatabase() {
    return Preconditions.checkNotNull(this.module.getSettings(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Profile> create(final AppModule module) {
    return new DatabaseProvider(module);
  }
}
