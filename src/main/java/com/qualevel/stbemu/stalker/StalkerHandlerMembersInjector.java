/*
 * Fills the playlist view and settings manager fields of a StalkerRequestHandler from two
 * providers; create is a static shortcut for the constructor.
 */
package com.qualevel.stbemu.stalker;

import com.qualevel.stbemu.callbacks.model.Playlist;
import com.qualevel.stbemu.actions2.SettingsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StalkerHandlerMembersInjector implements MembersInjector<StalkerRequestHandler> {
  private final Provider<Playlist> viewProvider;

  private final Provider<SettingsManager> settingsProvider;

  public StalkerHandlerMembersInjector(
      Provider<Playlist> viewProvider, Provider<SettingsManager> settingsProvider) {
    // These asserts run only when assertions are enabled, so otherwise a null provider shows up
    // later as a failure in injectMembers.
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<StalkerRequestHandler> create(
      Provider<Playlist> viewProvider, Provider<SettingsManager> settingsProvider) {
    return new StalkerHandlerMembersInjector(viewProvider, settingsProvider);
  }

  @Override
  public void injectMembers(StalkerRequestHandler instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a fresh value from each provider, and subclasses then read these protected
    // fields.
    instance.view = viewProvider.get();
    instance.settingsManager = settingsProvider.get();
  }
}
