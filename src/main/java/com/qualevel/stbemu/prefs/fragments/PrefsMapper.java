package com.qualevel.stbemu.prefs.fragments;

import com.qualevel.stbemu.emulator.api.ProfileRecord;

import java.lang.invoke.LambdaForm$Hidden;

final class PrefsMapper implements com.b.a.a.c_2 {
	private final ProfileSettingsFragment fragment;

	private PrefsMapper(ProfileSettingsFragment fragment) {
		this.fragment = fragment;
	}

	public static com.b.a.a.c_2 create(ProfileSettingsFragment fragment) {
		return new PrefsMapper(fragment);
	}

	@Override
	@LambdaForm$Hidden
	public Object a(Object o) {
		return fragment.matchesCurrentProfile((ProfileRecord) o);
	}
}
