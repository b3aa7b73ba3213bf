/*
 * Dagger-style members injector that sets RemoteKeymapAdapter's package-visible session field from
 * a DatabaseSession provider. The provider is asked again on each injectMembers call, so whether
 * adapters share a session depends on that provider. A null adapter is rejected with a
 * NullPointerException.
 */
package com.qualevel.stbemu.gui.activities;

import com.qualevel.stbemu.dao.DatabaseSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KeymapAdapterInjector implements MembersInjector<RemoteKeymapAdapter> {

    private final Provider<DatabaseSession> sessionProvider;

    public KeymapAdapterInjector(Provider<DatabaseSession> sessionProvider)  {
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
    }

    public static MembersInjector<RemoteKeymapAdapter> create(Provider<DatabaseSession> sessionProvider) {
        return new KeymapAdapterInjector(sessionProvider);
    }

    @Override
    public void injectMembers(RemoteKeymapAdapter adapter) {
        if (adapter == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        adapter.session = sessionProvider.get();
    }
}
