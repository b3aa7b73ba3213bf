/*
 * Supplies AppModule's MountManager, read through getProfileStore, via provideProfileStore; get()
 * delegates to it, and a null MountManager raises NullPointerException. DaggerAppComponent keeps
 * it as storeProvider for the ScriptApi and ChannelScanBridge injectors.
 */
package com.qualevel.stbemu.callbacks.di;

import com.qualevel.stbemu.media.MountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileProvider implements Factory {
  private final AppModule module;

  @Override
  public Object get() {
    return this.provideProfileStore();
  }

  public ProfileProvider(final AppModule module) {
    assert module != null;
    this.module = module;
  }

  public MountManager provideProfileStore() {
    return Preconditions.checkNotNull(
        this.module.getProfileStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MountManager> create(final AppModule module) {
    return new ProfileProvider(module);
  }
}
