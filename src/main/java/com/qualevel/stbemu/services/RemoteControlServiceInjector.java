/*
 * Dagger members injector that sets RemoteControlService.requestHandlerHolder from a provider
 * captured at construction, asking that provider again on every injectMembers call.
 */
package com.qualevel.stbemu.services;

import com.qualevel.stbemu.webview.RequestHandlerHolder;

public final class RemoteControlServiceInjector implements dagger.MembersInjector<RemoteControlService> {

    private final javax.inject.Provider<RequestHandlerHolder> settingsProvider;

    public RemoteControlServiceInjector(final javax.inject.Provider<RequestHandlerHolder> settingsProvider) {
        // The assert runs only when Java assertions are enabled; otherwise a null provider
        // surfaces as a NullPointerException inside injectMembers.
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    public static dagger.MembersInjector<RemoteControlService> create(final javax.inject.Provider<RequestHandlerHolder> settings) {
        return new RemoteControlServiceInjector(settings);
    }

    @Override
    public void injectMembers(final RemoteControlService component) {
        if (component == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        component.requestHandlerHolder = settingsProvider.get();
    }
}
