/*
 * Change adapter for the root toggle: it passes each proposed value to
 * UpdateSettingsFragment.onRootPreferenceChange, and a false result makes the preference reject
 * the change and keep its old value.
 */
package com.qualevel.stbemu.prefs.fragments;

import android.preference.Preference;

final class RootToggleChangeListener implements Preference.OnPreferenceChangeListener {
	private final UpdateSettingsFragment fragment;

	private RootToggleChangeListener(UpdateSettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		return fragment.onRootPreferenceChange(preference, newValue);
	}

	public static Preference.OnPreferenceChangeListener create(UpdateSettingsFragment fragment) {
		return new RootToggleChangeListener(fragment);
	}
}
