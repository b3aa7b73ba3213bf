/*
 * Dagger members injector that sets DeviceProfile.helper from its Provider each time injectMembers
 * runs; it can assign that package-private field because it shares the package.
 */
package com.qualevel.stbemu.device.profile;

import javax.inject.Provider;

import com.qualevel.stbemu.dao.DatabaseSession;

import dagger.MembersInjector;

public final class DeviceProfileMembersInjector implements MembersInjector<DeviceProfile> {
  private final Provider<DatabaseSession> provider;
  
  public DeviceProfileMembersInjector(Provider<DatabaseSession> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<DeviceProfile> of(Provider<DatabaseSession> provider) {
    return new DeviceProfileMembersInjector(provider);
  }

  @Override
  public void injectMembers(DeviceProfile instance) {
    // A null instance fails with an explicit message instead of a bare NullPointerException from
    // the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.helper = provider.get();
  }
}
