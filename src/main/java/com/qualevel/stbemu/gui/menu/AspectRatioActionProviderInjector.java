/*
 * Fills the settings field of an AspectRatioActionProvider as a Dagger MembersInjector. Each
 * injectMembers call takes one DatabaseHelper from the provider, and a null instance throws
 * NullPointerException.
 */
package com.qualevel.stbemu.gui.menu;

import com.qualevel.stbemu.database.DatabaseHelper;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AspectRatioActionProviderInjector implements MembersInjector<AspectRatioActionProvider> {
  private final Provider<DatabaseHelper> settingsProvider;

  public AspectRatioActionProviderInjector(Provider<DatabaseHelper> settingsProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider fails at the
    // first injection.
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<AspectRatioActionProvider> create(Provider<DatabaseHelper> settingsProvider) {
    return new AspectRatioActionProviderInjector(settingsProvider);
  }

  @Override
  public void injectMembers(AspectRatioActionProvider instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.settings = settingsProvider.get();
  }
}
