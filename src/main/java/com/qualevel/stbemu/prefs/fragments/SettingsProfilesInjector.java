/*
 * Dagger members injector for ProfileSettingsFragment that fills three package-visible fields,
 * each from its own provider; the pairing follows the constructor arguments, not the field names.
 */
package com.qualevel.stbemu.prefs.fragments;

import com.qualevel.stbemu.actions2.SettingsManager;
import com.qualevel.stbemu.callbacks.model.PlayerRegistry;
import com.qualevel.stbemu.dao.DatabaseSession;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("StaticInitializerReferencesSubClass")
public final class SettingsProfilesInjector implements MembersInjector<ProfileSettingsFragment> {
	private final Provider<SettingsManager> settingsProvider;
	private final Provider<PlayerRegistry> configProvider;
	private final Provider<com.qualevel.stbemu.dao.DatabaseSession> profileManagerProvider;

	/**
	 * Each provider is stored unchecked in normal builds, since the asserts only run with
	 * assertions enabled.
	 */
	public SettingsProfilesInjector(
		Provider<SettingsManager> settingsProvider,
		Provider<PlayerRegistry> configProvider,
		Provider<DatabaseSession> profileManagerProvider) {
		assert settingsProvider != null;
		this.settingsProvider = settingsProvider;
		assert configProvider != null;
		this.configProvider = configProvider;
		assert profileManagerProvider != null;
		this.profileManagerProvider = profileManagerProvider;
	}

	public static MembersInjector<ProfileSettingsFragment> create(
		Provider<SettingsManager> settingsProvider,
		Provider<PlayerRegistry> configProvider,
		Provider<DatabaseSession> profileManagerProvider) {
		return new SettingsProfilesInjector(settingsProvider, configProvider, profileManagerProvider);
	}

	@Override
	public void injectMembers(ProfileSettingsFragment instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// SettingsManager goes into mediaPlayerManager, PlayerRegistry into playerFactory and
		// DatabaseSession into entityLoader; keep this mapping when editing, since the field names
		// do not match the types.
		instance.mediaPlayerManager = settingsProvider.get();
		instance.playerFactory = configProvider.get();
		instance.entityLoader = profileManagerProvider.get();
	}
}
