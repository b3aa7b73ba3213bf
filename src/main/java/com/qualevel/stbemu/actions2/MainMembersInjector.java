/*
 * Dagger members injector for SignatureVerifier. Each injectMembers call asks the provider for a
 * Firebase instance and assigns it to the verifier's store field. The assert runs only when
 * assertions are enabled.
 */
package com.qualevel.stbemu.actions2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainMembersInjector
        implements MembersInjector<SignatureVerifier> {

    private final Provider<com.firebase.client.Firebase> storeProvider;

    public MainMembersInjector(Provider<com.firebase.client.Firebase> storeProvider) {
        assert storeProvider != null;
        this.storeProvider = storeProvider;
    }

    public static MembersInjector<SignatureVerifier> create(
            Provider<com.firebase.client.Firebase> storeProvider) {
        return new MainMembersInjector(storeProvider);
    }

    @Override
    public void injectMembers(SignatureVerifier instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.store = storeProvider.get();
    }
}
