/*
 * Dagger members injector that sets mediaPlayerManager on a SubtitleLanguageActionProvider from a
 * PlayerRegistry provider. create only wraps the provider.
 */
package com.qualevel.stbemu.gui.menu;

public final class SubtitleLanguageActionProvider_MembersInjector implements dagger.MembersInjector<SubtitleLanguageActionProvider> {
  private final javax.inject.Provider<com.qualevel.stbemu.callbacks.model.PlayerRegistry> providesA;

  public SubtitleLanguageActionProvider_MembersInjector(javax.inject.Provider<com.qualevel.stbemu.callbacks.model.PlayerRegistry> providesA) {  
    // Checked only with JVM assertions enabled; otherwise a null provider fails later when
    // injectMembers calls get.
    assert providesA != null;
    this.providesA = providesA;
  }

  public static dagger.MembersInjector<SubtitleLanguageActionProvider> create(javax.inject.Provider<com.qualevel.stbemu.callbacks.model.PlayerRegistry> providesA) {  
      return new SubtitleLanguageActionProvider_MembersInjector(providesA);
  }

  @Override
  public void injectMembers(SubtitleLanguageActionProvider instance) {  
    // Rejects a null target before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection.
    instance.mediaPlayerManager = providesA.get();
  }
}
