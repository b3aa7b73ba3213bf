/*
 * RxJava Action1 that casts each emitted object to a File and hands it to a FileCallback declared
 * in ProfileSettingsFragment.
 */
package com.qualevel.stbemu.prefs.fragments;

import java.io.File;

final class PrefFileConsumer implements rx.functions.Action1 {
	private final ProfileSettingsFragment.FileCallback callback;

	private PrefFileConsumer(ProfileSettingsFragment.FileCallback callback) {
		this.callback = callback;
	}

	public static rx.functions.Action1 create(ProfileSettingsFragment.FileCallback callback) {
		return new PrefFileConsumer(callback);
	}

	@Override
	public void call(Object o) {
		// An emission that is not a File fails here with ClassCastException.
		callback.onFileSelected((File) o);
	}
}
