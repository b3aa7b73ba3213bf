/*
 * Supplies AppModule's DatabaseSession, read through getConfigHelper, via provideLayoutProvider;
 * get() delegates to it, and a null session raises NullPointerException. DaggerAppComponent stores
 * it as configProvider for the ScriptApi, ChannelScanBridge and PortalCookieJar injectors.
 */
package com.qualevel.stbemu.callbacks.di;

import com.qualevel.stbemu.dao.DatabaseSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LayoutProvider implements Factory {
  private final AppModule module;

  @Override
  public Object get() {
    return this.provideLayoutProvider();
  }

  public LayoutProvider(final AppModule module) {
    assert module != null;
    this.module = module;
  }

  public DatabaseSession provideLayoutProvider() {
    return Preconditions.checkNotNull(
        this.module.getConfigHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DatabaseSession> create(final AppModule module) {
    return new LayoutProvider(module);
  }
}
