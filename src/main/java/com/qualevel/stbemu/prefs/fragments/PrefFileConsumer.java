package com.qualevel.stbemu.prefs.fragments;

import java.io.File;

final class PrefFileConsumer implements g.b.b_2 {
	private final ProfileSettingsFragment.FileCallback callback;

	private PrefFileConsumer(ProfileSettingsFragment.FileCallback callback) {
		this.callback = callback;
	}

	public static g.b.b_2 create(ProfileSettingsFragment.FileCallback callback) {
		return new PrefFileConsumer(callback);
	}

	@Override
	public void a(Object o) {
		callback.onFileSelected((File) o);
	}
}
