/*
 * Wraps AppModule.provideNetworkClient, so each get call constructs a new RemoteControlService and
 * returns it as a LifecycleHelper. Nothing is cached, so no two calls share an instance, and a
 * null result throws NullPointerException.
 */
package com.qualevel.stbemu.di2;

import com.qualevel.stbemu.browser.api.LifecycleHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideNetworkClientFactory implements Factory {
  private final AppModule module;

  public AppModule_ProvideNetworkClientFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LifecycleHelper get() {
    return provideNetworkClient();
  }

  public LifecycleHelper provideNetworkClient() {
    return Preconditions.checkNotNull(
        module.provideNetworkClient(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LifecycleHelper> create(AppModule module) {
    return new AppModule_ProvideNetworkClientFactory(module);
  }
}
