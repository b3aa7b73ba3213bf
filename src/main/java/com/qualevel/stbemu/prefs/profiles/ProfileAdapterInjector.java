package com.qualevel.stbemu.prefs.profiles;

import com.qualevel.stbemu.actions2.SettingsManager;
import com.qualevel.stbemu.dao.DatabaseSession;

/**
 * Sets the adapter's settings and database fields. Those fields are package-private so that this
 * class can write them.
 */
public final class ProfileAdapterInjector implements b.a_2<ProfileListAdapter> {
  private final javax.a.a_2<SettingsManager> settingsProvider;
  private final javax.a.a_2<DatabaseSession> databaseProvider;

  public ProfileAdapterInjector(javax.a.a_2<SettingsManager> settingsProvider, javax.a.a_2<DatabaseSession> databaseProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is accepted
    // here and fails later, when a is called.
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  public static b.a_2<ProfileListAdapter> create(javax.a.a_2<SettingsManager> settingsProvider, javax.a.a_2<DatabaseSession> databaseProvider) {
    return new ProfileAdapterInjector(settingsProvider, databaseProvider);
  }

  @Override
  public void a(ProfileListAdapter instance) {
    // Checked explicitly so that a null adapter fails with this message and not on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.settings = settingsProvider.b();
    instance.database = databaseProvider.b();
  }
}
