/*
 * Builds a Firebase reference by first pulling a Context from the injected provider and passing it
 * to AppModule.provideFirebase. Nothing is cached, so each get sets the Android context again and
 * returns a new reference.
 */
package com.qualevel.stbemu.di2;

import android.content.Context;

import com.firebase.client.Firebase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideFirebaseFactory implements Factory {
  private final AppModule module;

  /**
   * Resolved inside provideFirebase rather than in the constructor, so the Context binding is
   * looked up only when a Firebase is requested.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvideFirebaseFactory(AppModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Firebase get() {
    return provideFirebase();
  }

  public Firebase provideFirebase() {
    return Preconditions.checkNotNull(
        module.provideFirebase(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Firebase> create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideFirebaseFactory(module, contextProvider);
  }
}
