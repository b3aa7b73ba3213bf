/*
 * Dagger members injector that fills ProfilesFragment's profileManager field with the
 * DatabaseSession its provider returns.
 */
package com.qualevel.stbemu.prefs.fragments;

import com.qualevel.stbemu.dao.DatabaseSession;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("StaticInitializerReferencesSubClass")
public final class ProfilesFragmentInjector implements MembersInjector<ProfilesFragment> {
	private final Provider<com.qualevel.stbemu.dao.DatabaseSession> profileManagerProvider;

	public ProfilesFragmentInjector(Provider<com.qualevel.stbemu.dao.DatabaseSession> profileManagerProvider) {
		// The assert only checks when assertions are enabled; otherwise a null provider fails
		// later, in injectMembers.
		assert profileManagerProvider != null;
		this.profileManagerProvider = profileManagerProvider;
	}

	public static MembersInjector<ProfilesFragment> create(Provider<DatabaseSession> profileManagerProvider) {
		return new ProfilesFragmentInjector(profileManagerProvider);
	}

	@Override
	public void injectMembers(ProfilesFragment instance) {
		if (instance == null) {
			// A null target is rejected up front with a clear message instead of failing on the
			// field write.
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.profileManager = profileManagerProvider.get();
	}
}
