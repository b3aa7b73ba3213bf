/*
 * Dagger members injector that fills eight fields of an already built MainActivity, one from each
 * provider passed to the constructor or to the static create method. Field and parameter names do
 * not always match the provided types (profileProvider supplies a DatabaseHelper,
 * databaseManagerProvider a DatabaseSession, bootstrapperProvider an ActivityListener), so go by
 * the types when rewiring. The constructor parameters, the fields and the assignments in
 * injectMembers all follow the same order, and adding a dependency means touching all four places
 * plus create.
 */
package com.qualevel.stbemu.activities;

import com.qualevel.stbemu.browser.api.ActivityListener;
import com.qualevel.stbemu.browser.api.LifecycleHelper;
import com.qualevel.stbemu.browser.api.PlaybackHost;
import com.qualevel.stbemu.browser.api.UpdateChecker;
import com.qualevel.stbemu.actions2.SettingsManager;
import com.qualevel.stbemu.database.DatabaseHelper;
import com.qualevel.stbemu.callbacks.model.PlayerRegistry;
import com.qualevel.stbemu.dao.DatabaseSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  private final Provider<PlayerRegistry> playerControllerProvider;

  private final Provider<DatabaseHelper> profileProvider;

  private final Provider<SettingsManager> settingsProvider;

  private final Provider<DatabaseSession> databaseManagerProvider;

  private final Provider<PlaybackHost> playbackHostProvider;

  private final Provider<LifecycleHelper> lifecycleHelperProvider;

  private final Provider<UpdateChecker> updateCheckerProvider;

  private final Provider<ActivityListener> bootstrapperProvider;

  public MainActivityMembersInjector(
      Provider<PlayerRegistry> playerControllerProvider,
      Provider<DatabaseHelper> profileProvider,
      Provider<SettingsManager> settingsProvider,
      Provider<DatabaseSession> databaseManagerProvider,
      Provider<PlaybackHost> playbackHostProvider,
      Provider<LifecycleHelper> lifecycleHelperProvider,
      Provider<UpdateChecker> updateCheckerProvider,
      Provider<ActivityListener> bootstrapperProvider) {
    // The asserts only run when Java assertions are enabled; otherwise a null provider is stored
    // as is and fails only when injectMembers calls get() on it.
    assert playerControllerProvider != null;
    this.playerControllerProvider = playerControllerProvider;
    assert profileProvider != null;
    this.profileProvider = profileProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
    assert playbackHostProvider != null;
    this.playbackHostProvider = playbackHostProvider;
    assert lifecycleHelperProvider != null;
    this.lifecycleHelperProvider = lifecycleHelperProvider;
    assert updateCheckerProvider != null;
    this.updateCheckerProvider = updateCheckerProvider;
    assert bootstrapperProvider != null;
    this.bootstrapperProvider = bootstrapperProvider;
  }

  /**
   * Each call asks every provider once, in field order, so whether MainActivity receives fresh or
   * shared objects depends on each provider's binding.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    // A null target is rejected before any provider is asked, so no provider is touched for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.playerController = playerControllerProvider.get();
    instance.profile = profileProvider.get();
    instance.settings = settingsProvider.get();
    instance.databaseManager = databaseManagerProvider.get();
    instance.playbackHost = playbackHostProvider.get();
    instance.lifecycleHelper = lifecycleHelperProvider.get();
    instance.updateChecker = updateCheckerProvider.get();
    instance.bootstrapper = bootstrapperProvider.get();
  }

  public static MembersInjector<MainActivity> create(
      Provider<PlayerRegistry> playerControllerProvider,
      Provider<DatabaseHelper> profileProvider,
      Provider<SettingsManager> settingsProvider,
      Provider<DatabaseSession> databaseManagerProvider,
      Provider<PlaybackHost> playbackHostProvider,
      Provider<LifecycleHelper> lifecycleHelperProvider,
      Provider<UpdateChecker> updateCheckerProvider,
      Provider<ActivityListener> bootstrapperProvider) {
    // The arguments are passed through in the constructor's order; swapping two of the same type
    // would go unnoticed by the compiler.
    return new MainActivityMembersInjector(
        playerControllerProvider,
        profileProvider,
        settingsProvider,
        databaseManagerProvider,
        playbackHostProvider,
        lifecycleHelperProvider,
        updateCheckerProvider,
        bootstrapperProvider);
  }
}
