/*
 * Dagger members injector that fills the profileSettings field of an already built AppSettings
 * from a SettingsManager provider; create is a static shortcut to the constructor.
 */
package com.qualevel.stbemu.activities;

import com.qualevel.stbemu.actions2.SettingsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppSettingsMembersInjector implements MembersInjector<AppSettings> {
  private final Provider<SettingsManager> provider;

  public AppSettingsMembersInjector(Provider<SettingsManager> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public void injectMembers(AppSettings instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether the same SettingsManager is shared depends on
    // how the provider is bound.
    instance.profileSettings = provider.get();
  }

  public static MembersInjector<AppSettings> create(Provider<SettingsManager> provider) {
    return new AppSettingsMembersInjector(provider);
  }
}
