/*
 * Callback bound to one ProfileSettingsFragment that casts what it receives to a String array and
 * passes it to removeConfigPreference.
 */
package com.qualevel.stbemu.prefs.fragments;


final class PrefArrayConsumer implements com.b.a.a.b_2 {
	private final ProfileSettingsFragment fragment;

	private PrefArrayConsumer(ProfileSettingsFragment fragment) {
		this.fragment = fragment;
	}

	public static com.b.a.a.b_2 create(ProfileSettingsFragment fragment) {
		return new PrefArrayConsumer(fragment);
	}

	@Override
	public void a(Object o) {
		// Input that is not a String array throws ClassCastException here.
		fragment.removeConfigPreference((String[]) o);
	}
}
