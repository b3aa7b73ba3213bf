/*
 * Fills the mediaPlayerManager and profileManager fields of a MediaPlayerActionProvider as a
 * Dagger MembersInjector. Each injectMembers call takes one value from each provider, in that
 * order. A null instance throws NullPointerException before either field is set.
 */
package com.qualevel.stbemu.gui.menu;

import com.qualevel.stbemu.actions2.SettingsManager;
import com.qualevel.stbemu.callbacks.model.PlayerRegistry;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MediaPlayerActionProviderInjector implements MembersInjector<MediaPlayerActionProvider> {
  private final Provider<PlayerRegistry> mediaPlayerManagerProvider;
  private final Provider<SettingsManager> profileManagerProvider;

  public MediaPlayerActionProviderInjector(Provider<PlayerRegistry> mediaPlayerManagerProvider, Provider<SettingsManager> profileManagerProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider fails at
    // injection time.
    assert mediaPlayerManagerProvider != null;
    this.mediaPlayerManagerProvider = mediaPlayerManagerProvider;
    assert profileManagerProvider != null;
    this.profileManagerProvider = profileManagerProvider;
  }

  public static MembersInjector<MediaPlayerActionProvider> create(Provider<PlayerRegistry> mediaPlayerManagerProvider, Provider<SettingsManager> profileManagerProvider) {
    return new MediaPlayerActionProviderInjector(mediaPlayerManagerProvider, profileManagerProvider);
  }

  @Override
  public void injectMembers(MediaPlayerActionProvider instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The target fields are package-private, and this class is in the same package, which lets it
    // assign them directly.
    instance.mediaPlayerManager = mediaPlayerManagerProvider.get();
    instance.profileManager = profileManagerProvider.get();
  }
}
