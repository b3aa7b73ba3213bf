/*
 * Fills the mediaPlayerManager field of an AudioLanguageActionProvider as a Dagger
 * MembersInjector. Each injectMembers call takes one PlayerRegistry from the provider. A null
 * instance is rejected with NullPointerException before anything is assigned.
 */
package com.qualevel.stbemu.gui.menu;

import com.qualevel.stbemu.callbacks.model.PlayerRegistry;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AudioLanguageActionProviderInjector implements MembersInjector<AudioLanguageActionProvider> {
  private final Provider<PlayerRegistry> mediaPlayerManagerProvider;

  public AudioLanguageActionProviderInjector(Provider<PlayerRegistry> mediaPlayerManagerProvider) {
    // Checked only when assertions are enabled; otherwise a null provider surfaces at the first
    // injection.
    assert mediaPlayerManagerProvider != null;
    this.mediaPlayerManagerProvider = mediaPlayerManagerProvider;
  }

  public static MembersInjector<AudioLanguageActionProvider> create(Provider<PlayerRegistry> mediaPlayerManagerProvider) {
    return new AudioLanguageActionProviderInjector(mediaPlayerManagerProvider);
  }

  @Override
  public void injectMembers(AudioLanguageActionProvider instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mediaPlayerManager = mediaPlayerManagerProvider.get();
  }
}
