/*
 * Stateless callback whose a method sends the received String to
 * ProfileSettingsFragment.mapStringPref and returns that result.
 */
package com.qualevel.stbemu.prefs.fragments;


final class PrefStringMapper implements com.b.a.a.c_2 {
	private static final PrefStringMapper instance = new PrefStringMapper();

	private PrefStringMapper() {
	}

	public static com.b.a.a.c_2 getInstance() {
		return instance;
	}

	@Override
	public Object a(Object o) {
		return ProfileSettingsFragment.mapStringPref((String) o);
	}
}
