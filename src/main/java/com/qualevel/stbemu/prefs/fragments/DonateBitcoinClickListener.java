/*
 * Click adapter that forwards each click on the bitcoin donation entry to
 * DonateFragment.onBitcoinClick and returns its result, which is always true, so the click counts
 * as handled.
 */
package com.qualevel.stbemu.prefs.fragments;

import android.preference.Preference;

final class DonateBitcoinClickListener implements Preference.OnPreferenceClickListener {

	private final DonateFragment fragment;

	private DonateBitcoinClickListener(DonateFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		return fragment.onBitcoinClick(preference);
	}

	public static Preference.OnPreferenceClickListener create(DonateFragment fragment) {
		return new DonateBitcoinClickListener(fragment);
	}
}
