/*
 * Dagger members injector that sets the database field of an already built NewKeymapActivity to a
 * DatabaseSession taken from the given provider.
 */
package com.qualevel.stbemu.activities;

import com.qualevel.stbemu.dao.DatabaseSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewKeymapActivityMembersInjector implements MembersInjector<NewKeymapActivity> {
  private final Provider<DatabaseSession> repositoryProvider;

  public NewKeymapActivityMembersInjector(Provider<DatabaseSession> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(NewKeymapActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection; whether the session is shared depends on its
    // binding.
    instance.database = repositoryProvider.get();
  }

  public static MembersInjector<NewKeymapActivity> create(Provider<DatabaseSession> repositoryProvider) {
    return new NewKeymapActivityMembersInjector(repositoryProvider);
  }
}
