/*
 * Wraps AppModule.provideJsonConverter, so every get returns a newly constructed
 * MainActivityBridge typed as ActivityListener. A null from the module raises NullPointerException
 * with the message below instead of passing null into the graph.
 */
package com.qualevel.stbemu.di2;

import com.qualevel.stbemu.browser.api.ActivityListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideJsonConverterFactory implements Factory {
  private final AppModule module;

  public AppModule_ProvideJsonConverterFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ActivityListener get() {
    return provideJsonConverter();
  }

  public ActivityListener provideJsonConverter() {
    return Preconditions.checkNotNull(
        module.provideJsonConverter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityListener> create(AppModule module) {
    return new AppModule_ProvideJsonConverterFactory(module);
  }
}
