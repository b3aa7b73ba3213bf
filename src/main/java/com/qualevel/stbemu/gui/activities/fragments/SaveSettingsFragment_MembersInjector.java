/*
 * Dagger members injector for SaveSettingsFragment: injectMembers rejects a null instance with a
 * NullPointerException and otherwise sets component from the stored Provider<DatabaseSession>.
 */
package com.qualevel.stbemu.gui.activities.fragments;

import com.qualevel.stbemu.dao.DatabaseSession;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SaveSettingsFragment_MembersInjector
    implements MembersInjector<SaveSettingsFragment> {
  private final Provider<DatabaseSession> componentProvider;

  public SaveSettingsFragment_MembersInjector(Provider<DatabaseSession> componentProvider) {
    assert componentProvider != null;
    this.componentProvider = componentProvider;
  }

  public static MembersInjector<SaveSettingsFragment> create(
      Provider<DatabaseSession> componentProvider) {
    return new SaveSettingsFragment_MembersInjector(componentProvider);
  }

  @Override
  public void injectMembers(SaveSettingsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on every injection; whether instances are shared depends on how the provider is
    // bound.
    instance.component = componentProvider.get();
  }
}
