/*
 * Supplies AppModule's ScanManager, stored from the constructor's scanHelper argument; get() calls
 * provideHelper, which throws NullPointerException with the @Provides message if that argument was
 * null.
 */
package com.qualevel.stbemu.callbacks.di;

import com.qualevel.stbemu.browser.api.ScanManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelperProvider implements Factory {
  private final AppModule module;

  @Override
  public Object get() {
    return this.provideHelper();
  }

  public HelperProvider(final AppModule module) {
    assert module != null;
    this.module = module;
  }

  public ScanManager provideHelper() {
    return Preconditions.checkNotNull(this.module.getHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScanManager> create(final AppModule module) {
    return new HelperProvider(module);
  }
}
