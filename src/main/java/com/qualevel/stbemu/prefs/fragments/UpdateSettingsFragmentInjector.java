/*
 * Dagger members injector that sets UpdateSettingsFragment's updateChecker field from its provider
 * each time injectMembers runs.
 */
package com.qualevel.stbemu.prefs.fragments;

import com.qualevel.stbemu.browser.api.UpdateChecker;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("StaticInitializerReferencesSubClass")
public final class UpdateSettingsFragmentInjector implements MembersInjector<UpdateSettingsFragment> {
	private final Provider<UpdateChecker> updateCheckerProvider;

	public UpdateSettingsFragmentInjector(Provider<UpdateChecker> updateCheckerProvider) {
		// The assert is active only with assertions enabled, so in normal builds a null provider
		// shows up later as a NullPointerException inside injectMembers.
		assert updateCheckerProvider != null;
		this.updateCheckerProvider = updateCheckerProvider;
	}

	public static MembersInjector<UpdateSettingsFragment> create(Provider<UpdateChecker> updateCheckerProvider) {
		return new UpdateSettingsFragmentInjector(updateCheckerProvider);
	}

	@Override
	public void injectMembers(UpdateSettingsFragment instance) {
		if (instance == null) {
			// A null target fails fast with a descriptive message.
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.updateChecker = updateCheckerProvider.get();
	}
}
