/*
 * RxJava success callback for an update check; it hands each emitted value, with the preference
 * showing status, to UpdateSettingsFragment.onUpdateCheckSuccess.
 */
package com.qualevel.stbemu.prefs.fragments;

import android.preference.Preference;

import io.reactivex.functions.Consumer;
import com.qualevel.stbemu.net.model.VersionListResponse;

final class UpdateCheckSuccessConsumer implements Consumer {
	private final UpdateSettingsFragment fragment;
	private final Preference preference;

	private UpdateCheckSuccessConsumer(UpdateSettingsFragment fragment, Preference preference) {
		this.fragment = fragment;
		this.preference = preference;
	}

	@Override
	public void accept(Object o) throws Exception {
		// The raw Consumer takes Object, so any value other than a VersionListResponse throws
		// ClassCastException here.
		fragment.onUpdateCheckSuccess(preference, (VersionListResponse) o);
	}

	public static Consumer create(UpdateSettingsFragment fragment, Preference preference) {
		return new UpdateCheckSuccessConsumer(fragment, preference);
	}
}
