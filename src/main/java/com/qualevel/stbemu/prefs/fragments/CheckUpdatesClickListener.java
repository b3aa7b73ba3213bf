/*
 * Click adapter for the check-updates button: it keeps the fragment and the preference whose
 * summary will show progress, and hands each click to UpdateSettingsFragment.checkForUpdates.
 */
package com.qualevel.stbemu.prefs.fragments;

import android.preference.Preference;

final class CheckUpdatesClickListener implements Preference.OnPreferenceClickListener {
	private final UpdateSettingsFragment fragment;
	private final Preference preference;

	private CheckUpdatesClickListener(UpdateSettingsFragment fragment, Preference preference) {
		this.fragment = fragment;
		this.preference = preference;
	}

	@Override
	public boolean onPreferenceClick(Preference arg0) {
		// The stored preference goes first and the clicked one second; the fragment writes its
		// status text only to the first.
		return fragment.checkForUpdates(preference, arg0);
	}

	public static Preference.OnPreferenceClickListener create(UpdateSettingsFragment fragment, Preference preference) {
		return new CheckUpdatesClickListener(fragment, preference);
	}
}
