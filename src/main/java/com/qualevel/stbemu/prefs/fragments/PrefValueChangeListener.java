/*
 * Preference change listener that sends a new value to the bound fragment's onStbModelChanged and
 * returns its verdict.
 */
package com.qualevel.stbemu.prefs.fragments;

import android.preference.Preference;


final class PrefValueChangeListener implements Preference.OnPreferenceChangeListener {
	private final ProfileSettingsFragment fragment;

	private PrefValueChangeListener(ProfileSettingsFragment fragment) {
		this.fragment = fragment;
	}

	public static Preference.OnPreferenceChangeListener create(ProfileSettingsFragment fragment) {
		return new PrefValueChangeListener(fragment);
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object value) {
		// A false result makes Android drop the change instead of persisting it.
		return fragment.onStbModelChanged(preference, value);
	}
}
