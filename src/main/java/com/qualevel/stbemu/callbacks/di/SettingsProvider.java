/*
 * Supplies AppModule's RequestHandlerHolder, read through getSettingsStore, via
 * provideSettingsStore; get() delegates to it and throws NullPointerException if the holder is
 * null. DaggerAppComponent passes it as settingsProvider to the ScriptApi and ChannelScanBridge
 * injectors.
 */
package com.qualevel.stbemu.callbacks.di;

import com.qualevel.stbemu.webview.RequestHandlerHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsProvider implements Factory {
  private final AppModule module;

  @Override
  public Object get() {
    return this.provideSettingsStore();
  }

  public SettingsProvider(final AppModule module) {
    assert module != null;
    this.module = module;
  }

  public RequestHandlerHolder provideSettingsStore() {
    return Preconditions.checkNotNull(
        this.module.getSettingsStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RequestHandlerHolder> create(final AppModule module) {
    return new SettingsProvider(module);
  }
}
