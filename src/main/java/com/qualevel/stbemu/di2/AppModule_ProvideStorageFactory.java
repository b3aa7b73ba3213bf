/*
 * Wraps AppModule.provideStorage, which returns the WebViewManager singleton as a
 * RequestHandlerHolder. Get repeats the getInstance lookup on every call, and a null result throws
 * NullPointerException with the message below rather than reaching the caller.
 */
package com.qualevel.stbemu.di2;

import com.qualevel.stbemu.webview.RequestHandlerHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideStorageFactory implements Factory {
  private final AppModule module;

  public AppModule_ProvideStorageFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RequestHandlerHolder get() {
    return provideStorage();
  }

  public RequestHandlerHolder provideStorage() {
    return Preconditions.checkNotNull(
        module.provideStorage(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RequestHandlerHolder> create(AppModule module) {
    return new AppModule_ProvideStorageFactory(module);
  }
}
