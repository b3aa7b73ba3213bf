/*
 * RxJava error callback for an update check; it keeps the fragment and the preference showing
 * status, and hands each error to UpdateSettingsFragment.onUpdateCheckFailed.
 */
package com.qualevel.stbemu.prefs.fragments;

import android.preference.Preference;

import io.reactivex.functions.Consumer;

final class UpdateCheckErrorConsumer implements Consumer {
	private final UpdateSettingsFragment fragment;
	private final Preference preference;

	private UpdateCheckErrorConsumer(UpdateSettingsFragment fragment, Preference preference) {
		this.fragment = fragment;
		this.preference = preference;
	}

	@Override
	public void accept(Object o) throws Exception {
		// The raw Consumer receives Object, so the cast relies on this only being used as an error
		// handler.
		fragment.onUpdateCheckFailed(preference, (Throwable) o);
	}

	public static Consumer create(UpdateSettingsFragment fragment, Preference preference) {
		return new UpdateCheckErrorConsumer(fragment, preference);
	}
}
