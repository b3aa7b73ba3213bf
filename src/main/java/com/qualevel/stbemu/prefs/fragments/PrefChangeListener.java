/*
 * Preference change listener that leaves the accept-or-reject decision to the bound fragment's
 * acceptMacAddressChange.
 */
package com.qualevel.stbemu.prefs.fragments;

import android.preference.Preference;


final class PrefChangeListener implements Preference.OnPreferenceChangeListener {
	private final ProfileSettingsFragment fragment;

	private PrefChangeListener(ProfileSettingsFragment fragment) {
		this.fragment = fragment;
	}

	public static Preference.OnPreferenceChangeListener create(ProfileSettingsFragment fragment) {
		return new PrefChangeListener(fragment);
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object value) {
		// The fragment's boolean is returned unchanged; under the Android preference contract,
		// false keeps the new value from being stored.
		return fragment.acceptMacAddressChange(preference, value);
	}
}
