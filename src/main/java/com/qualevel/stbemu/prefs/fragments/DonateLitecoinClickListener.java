/*
 * Click adapter that forwards each click on the litecoin donation entry to
 * DonateFragment.onLitecoinClick. That method opens the donation activity and returns true, so the
 * click counts as handled.
 */
package com.qualevel.stbemu.prefs.fragments;

import android.preference.Preference;

final class DonateLitecoinClickListener implements Preference.OnPreferenceClickListener {

    private final DonateFragment fragment;

    private DonateLitecoinClickListener(DonateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        return fragment.onLitecoinClick(preference);
    }

    public static Preference.OnPreferenceClickListener create(DonateFragment fragment) {
        return new DonateLitecoinClickListener(fragment);
    }
}
