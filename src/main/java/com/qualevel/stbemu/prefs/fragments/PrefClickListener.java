/*
 * Preference click listener that forwards the clicked preference to the bound fragment's
 * showResetDeviceIdDialog.
 */
package com.qualevel.stbemu.prefs.fragments;

import android.preference.Preference;


final class PrefClickListener implements Preference.OnPreferenceClickListener {
	private final ProfileSettingsFragment fragment;

	private PrefClickListener(ProfileSettingsFragment fragment) {
		this.fragment = fragment;
	}

	public static Preference.OnPreferenceClickListener create(ProfileSettingsFragment fragment) {
		return new PrefClickListener(fragment);
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		// The fragment's result goes back as is; true tells the preference framework the click was
		// handled.
		return fragment.showResetDeviceIdDialog(preference);
	}
}
