/*
 * Dagger members injector that fills two fields of a RemoteKeyHandler, one from a provider of
 * PlayerRegistry and one from a provider of DatabaseSession. create wraps the two providers. Each
 * injectMembers call asks both providers for a value and assigns them to the given instance.
 */
package com.qualevel.stbemu.actions;

public final class ActionHandler_MembersInjector implements dagger.MembersInjector<RemoteKeyHandler> {
  private final javax.inject.Provider<com.qualevel.stbemu.callbacks.model.PlayerRegistry> settingsProvider;

  private final javax.inject.Provider<com.qualevel.stbemu.dao.DatabaseSession> sessionProvider;

  public ActionHandler_MembersInjector(javax.inject.Provider<com.qualevel.stbemu.callbacks.model.PlayerRegistry> settingsProvider, javax.inject.Provider<com.qualevel.stbemu.dao.DatabaseSession> sessionProvider) {  
    // These asserts run only when JVM assertions are enabled. Otherwise a null provider is stored
    // here and only fails with a NullPointerException when injectMembers calls get on it.
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  public static dagger.MembersInjector<RemoteKeyHandler> create(javax.inject.Provider<com.qualevel.stbemu.callbacks.model.PlayerRegistry> settingsProvider, javax.inject.Provider<com.qualevel.stbemu.dao.DatabaseSession> sessionProvider) {  
      return new ActionHandler_MembersInjector(settingsProvider, sessionProvider);
  }

  @Override
  public void injectMembers(RemoteKeyHandler instance) {  
    // A null target fails at once, before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The registry goes into playerRegistry and the session into databaseHelper; a provider
    // exception leaves later fields unset.
    instance.playerRegistry = settingsProvider.get();
    instance.databaseHelper = sessionProvider.get();
  }
}
