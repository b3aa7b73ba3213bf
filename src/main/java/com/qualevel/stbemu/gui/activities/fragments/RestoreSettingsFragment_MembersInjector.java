/*
 * Dagger members injector for RestoreSettingsFragment. It holds providers for SettingsManager and
 * DatabaseSession, and injectMembers assigns one value from each to the fragment's settingsManager
 * and database fields. create is the factory entry point and only wraps the constructor.
 */
package com.qualevel.stbemu.gui.activities.fragments;

import com.qualevel.stbemu.actions2.SettingsManager;
import com.qualevel.stbemu.dao.DatabaseSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RestoreSettingsFragment_MembersInjector implements MembersInjector<RestoreSettingsFragment> {
  private final Provider<SettingsManager> settingsProvider;

  private final Provider<DatabaseSession> databaseProvider;

  public RestoreSettingsFragment_MembersInjector(
      Provider<SettingsManager> settingsProvider, Provider<DatabaseSession> databaseProvider) {
    // These null checks are Java asserts, so they run only when assertions are enabled.
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<RestoreSettingsFragment> create(
      Provider<SettingsManager> settingsProvider, Provider<DatabaseSession> databaseProvider) {
    return new RestoreSettingsFragment_MembersInjector(settingsProvider, databaseProvider);
  }

  @Override
  public void injectMembers(RestoreSettingsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether instances are shared depends on how the
    // providers are scoped.
    instance.settingsManager = settingsProvider.get();
    instance.database = databaseProvider.get();
  }
}
