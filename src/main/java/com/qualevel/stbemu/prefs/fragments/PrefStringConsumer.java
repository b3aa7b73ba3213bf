/*
 * Callback bound to one fragment; its a method passes each received String to that fragment's
 * lockPreference.
 */
package com.qualevel.stbemu.prefs.fragments;


final class PrefStringConsumer implements com.b.a.a.b_2 {
	private final ProfileSettingsFragment fragment;

	private PrefStringConsumer(ProfileSettingsFragment fragment) {
		this.fragment = fragment;
	}

	public static com.b.a.a.b_2 create(ProfileSettingsFragment fragment) {
		return new PrefStringConsumer(fragment);
	}

	@Override
	public void a(Object o) {
		fragment.lockPreference((String) o);
	}
}
