/*
 * Callback bound to one fragment: each ProfileRecord goes to matchesCurrentProfile, and that
 * result is returned.
 */
package com.qualevel.stbemu.prefs.fragments;

import com.qualevel.stbemu.browser.api.ProfileRecord;


final class PrefsMapper implements com.b.a.a.c_2 {
	private final ProfileSettingsFragment fragment;

	private PrefsMapper(ProfileSettingsFragment fragment) {
		this.fragment = fragment;
	}

	public static com.b.a.a.c_2 create(ProfileSettingsFragment fragment) {
		return new PrefsMapper(fragment);
	}

	@Override
	public Object a(Object o) {
		// Input that is not a ProfileRecord throws ClassCastException.
		return fragment.matchesCurrentProfile((ProfileRecord) o);
	}
}
