/*
 * Click adapter for the last-check entry: each click goes to
 * UpdateSettingsFragment.onLastCheckClick, which opens the updates info screen and returns true to
 * mark the click handled.
 */
package com.qualevel.stbemu.prefs.fragments;

import android.preference.Preference;

final class LastCheckClickListener implements Preference.OnPreferenceClickListener{
	private final UpdateSettingsFragment fragment;

	private LastCheckClickListener(UpdateSettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		return fragment.onLastCheckClick(preference);
	}

	public static Preference.OnPreferenceClickListener create(UpdateSettingsFragment fragment) {
		return new LastCheckClickListener(fragment);
	}
}
