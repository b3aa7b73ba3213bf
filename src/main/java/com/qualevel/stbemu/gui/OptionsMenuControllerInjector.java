/*
 * A members injector for OptionsMenuController that holds one provider for each injected field. On
 * injectMembers it fetches a value from each provider and writes it into the controller's
 * protected fields, so values are drawn at injection time rather than when the injector is built.
 */
package com.qualevel.stbemu.gui;

import com.qualevel.stbemu.database.DatabaseHelper;
import com.qualevel.stbemu.callbacks.model.PlayerRegistry;
import com.qualevel.stbemu.browser.api.PlaybackHost;
import com.qualevel.stbemu.dao.DatabaseSession;
import com.qualevel.stbemu.actions2.SettingsManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OptionsMenuControllerInjector implements MembersInjector<OptionsMenuController> {
  private final Provider<SettingsManager> settingsProvider;

  private final Provider<PlayerRegistry> deviceProvider;

  private final Provider<DatabaseHelper> databaseProvider;

  private final Provider<DatabaseSession> profileProvider;

  private final Provider<PlaybackHost> remoteProvider;

  /**
   * The non-null checks are assertions, so they only run when assertions are enabled; otherwise a
   * null provider fails later, in injectMembers.
   */
  public OptionsMenuControllerInjector(Provider<SettingsManager> settingsProvider, Provider<PlayerRegistry> deviceProvider, Provider<DatabaseHelper> databaseProvider, Provider<DatabaseSession> profileProvider, Provider<PlaybackHost> remoteProvider) {  
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert deviceProvider != null;
    this.deviceProvider = deviceProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert profileProvider != null;
    this.profileProvider = profileProvider;
    assert remoteProvider != null;
    this.remoteProvider = remoteProvider;
  }

  public static MembersInjector<OptionsMenuController> create2(Provider<SettingsManager> settingsProvider, Provider<PlayerRegistry> deviceProvider, Provider<DatabaseHelper> databaseProvider, Provider<DatabaseSession> profileProvider, Provider<PlaybackHost> remoteProvider) {  
      return new OptionsMenuControllerInjector(settingsProvider, deviceProvider, databaseProvider, profileProvider, remoteProvider);
  }

  @Override
  public void injectMembers(OptionsMenuController instance) {
    // A null target is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are matched by type, not by name: the settings provider fills the field named
    // activity and the device provider fills playerController.
    instance.activity = settingsProvider.get();
    instance.playerController = deviceProvider.get();
    instance.settingsStore = databaseProvider.get();
    instance.profileSaver = profileProvider.get();
    instance.remoteController = remoteProvider.get();
  }

  
}
