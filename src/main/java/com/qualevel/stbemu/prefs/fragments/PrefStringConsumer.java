package com.qualevel.stbemu.prefs.fragments;

import java.lang.invoke.LambdaForm$Hidden;

final class PrefStringConsumer implements com.b.a.a.b_2 {
	private final ProfileSettingsFragment fragment;

	private PrefStringConsumer(ProfileSettingsFragment fragment) {
		this.fragment = fragment;
	}

	public static com.b.a.a.b_2 create(ProfileSettingsFragment fragment) {
		return new PrefStringConsumer(fragment);
	}

	@Override
	@LambdaForm$Hidden
	public void a(Object o) {
		fragment.lockPreference((String) o);
	}
}
