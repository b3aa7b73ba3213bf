/*
 * Member injector that fills PortalCookieJar.dataSource from a provider and asks the provider for
 * a session on every injectMembers call; a null target throws NullPointerException before the
 * provider is used.
 */
package com.qualevel.stbemu.webview;

import com.qualevel.stbemu.dao.DatabaseSession;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PortalCookieJarInjector implements MembersInjector<PortalCookieJar> {

    private final Provider<DatabaseSession> dataSourceProvider;

    public PortalCookieJarInjector(Provider<DatabaseSession> dataSourceProvider) {
        // This check runs only when assertions are enabled; otherwise a null provider is accepted
        // here and fails later in injectMembers.
        assert dataSourceProvider != null;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static MembersInjector<PortalCookieJar> create(Provider<DatabaseSession> dataSourceProvider) {
        return new PortalCookieJarInjector(dataSourceProvider);
    }

    @Override
    public void injectMembers(PortalCookieJar instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.dataSource = dataSourceProvider.get();
        }
    }
}
