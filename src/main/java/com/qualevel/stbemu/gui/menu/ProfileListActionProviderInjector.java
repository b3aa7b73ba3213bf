/*
 * Fills the four dependency fields of a ProfileListActionProvider as a Dagger MembersInjector.
 * Each provider is kept from construction. Every injectMembers call takes one value from each
 * provider in field order: settings, profileManager, daoSession, profileRepository. A null
 * instance throws NullPointerException before any field is set.
 */
package com.qualevel.stbemu.gui.menu;

import com.qualevel.stbemu.actions2.SettingsManager;
import com.qualevel.stbemu.browser.api.ActivityListener;
import com.qualevel.stbemu.dao.DatabaseSession;
import com.qualevel.stbemu.database.DatabaseHelper;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProfileListActionProviderInjector implements MembersInjector<ProfileListActionProvider> {
  private final Provider<DatabaseHelper> settingsProvider;
  private final Provider<SettingsManager> profileManagerProvider;
  private final Provider<DatabaseSession> daoSessionProvider;
  private final Provider<ActivityListener> profileRepositoryProvider;

  public ProfileListActionProviderInjector(Provider<DatabaseHelper> settingsProvider, Provider<SettingsManager> profileManagerProvider, Provider<DatabaseSession> daoSessionProvider, Provider<ActivityListener> profileRepositoryProvider) {
    // These asserts run only when assertions are enabled. With them off, a null provider is kept
    // and fails on the first injection.
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert profileManagerProvider != null;
    this.profileManagerProvider = profileManagerProvider;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
    assert profileRepositoryProvider != null;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  public static MembersInjector<ProfileListActionProvider> create(Provider<DatabaseHelper> settingsProvider, Provider<SettingsManager> profileManagerProvider, Provider<DatabaseSession> daoSessionProvider, Provider<ActivityListener> profileRepositoryProvider) {
    return new ProfileListActionProviderInjector(settingsProvider, profileManagerProvider, daoSessionProvider, profileRepositoryProvider);
  }

  @Override
  public void injectMembers(ProfileListActionProvider instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The target fields are protected and this class is in the same package, which allows direct
    // assignment.
    instance.settings = settingsProvider.get();
    instance.profileManager = profileManagerProvider.get();
    instance.daoSession = daoSessionProvider.get();
    instance.profileRepository = profileRepositoryProvider.get();
  }
}
