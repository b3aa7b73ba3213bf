package com.qualevel.stbemu.prefs.fragments;

import java.lang.invoke.LambdaForm$Hidden;

final class PrefStringMapper implements com.b.a.a.c_2 {
	private static final PrefStringMapper instance = new PrefStringMapper();

	private PrefStringMapper() {
	}

	public static com.b.a.a.c_2 getInstance() {
		return instance;
	}

	@Override
	@LambdaForm$Hidden
	public Object a(Object o) {
		return ProfileSettingsFragment.mapStringPref((String) o);
	}
}
