/*
 * Supplies the SettingsSource that AppModule created from its DeviceProfile; get() calls
 * provideFirmware, which throws NullPointerException when AppModule failed to build a firmware and
 * left this value null.
 */
package com.qualevel.stbemu.callbacks.di;

import com.qualevel.stbemu.cache.bindings.SettingsSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceProvider implements Factory {
  private final AppModule module;

  @Override
  public Object get() {
    return this.provideFirmware();
  }

  public DeviceProvider(final AppModule module) {
    assert module != null;
    this.module = module;
  }

  public SettingsSource provideFirmware() {
    return Preconditions.checkNotNull(
        this.module.getFirmware(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsSource> create(final AppModule module) {
    return new DeviceProvider(module);
  }
}
