/*
 * Fills the package-private settings and database fields of a ProfileListAdapter from two
 * providers kept since construction. create is a static factory that does the same as the
 * constructor. Every injectMembers call asks each provider for a value again, so whether instances
 * are shared depends on the providers.
 */
package com.qualevel.stbemu.prefs.profiles;

import com.qualevel.stbemu.actions2.SettingsManager;
import com.qualevel.stbemu.dao.DatabaseSession;

public final class ProfileAdapterInjector implements dagger.MembersInjector<ProfileListAdapter> {
  private final javax.inject.Provider<SettingsManager> settingsProvider;
  private final javax.inject.Provider<DatabaseSession> databaseProvider;

  public ProfileAdapterInjector(javax.inject.Provider<SettingsManager> settingsProvider, javax.inject.Provider<DatabaseSession> databaseProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is accepted
    // here and fails later, when injectMembers is called.
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  public static dagger.MembersInjector<ProfileListAdapter> create(javax.inject.Provider<SettingsManager> settingsProvider, javax.inject.Provider<DatabaseSession> databaseProvider) {
    return new ProfileAdapterInjector(settingsProvider, databaseProvider);
  }

  @Override
  public void injectMembers(ProfileListAdapter instance) {
    // A null target is rejected here with an explicit message, instead of failing on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // settings is assigned before database. Both must be set before loadProfiles reads database.
    instance.settings = settingsProvider.get();
    instance.database = databaseProvider.get();
  }
}
