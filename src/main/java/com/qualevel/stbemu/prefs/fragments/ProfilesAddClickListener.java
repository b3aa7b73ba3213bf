/*
 * View click adapter for the add-profile button; each click goes to
 * ProfilesFragment.onAddProfileClick, which asks the hosting settings activity to create a
 * profile.
 */
package com.qualevel.stbemu.prefs.fragments;

import android.view.View;

final class ProfilesAddClickListener implements View.OnClickListener {
	private final ProfilesFragment fragment;

	private ProfilesAddClickListener(ProfilesFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.onAddProfileClick(v);
	}

	public static View.OnClickListener create(ProfilesFragment fragment) {
		return new ProfilesAddClickListener(fragment);
	}
}
