/*
 * Supplies the DeviceProfile that AppModule built by reflection during its construction;
 * provideFirmwareHelper reads it again on every get() and throws NullPointerException when that
 * construction failed and left it null.
 */
package com.qualevel.stbemu.callbacks.di;

import com.qualevel.stbemu.device.profile.DeviceProfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirmwareProvider implements Factory {
  private final AppModule module;

  @Override
  public Object get() {
    return this.provideFirmwareHelper();
  }

  public FirmwareProvider(final AppModule module) {
    assert module != null;
    this.module = module;
  }

  public DeviceProfile provideFirmwareHelper() {
    return Preconditions.checkNotNull(
        this.module.getFirmwareHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceProfile> create(final AppModule module) {
    return new FirmwareProvider(module);
  }
}
