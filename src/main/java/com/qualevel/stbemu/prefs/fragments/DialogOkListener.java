/*
 * Dialog button listener bound to one ProfileSettingsFragment; a click hands the dialog and button
 * index to that fragment's confirmResetDeviceId.
 */
package com.qualevel.stbemu.prefs.fragments;

import android.content.DialogInterface;


final class DialogOkListener implements DialogInterface.OnClickListener {
	private final ProfileSettingsFragment fragment;

	private DialogOkListener(ProfileSettingsFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Returns a new listener on each call, since each one keeps its own fragment reference.
	 */
	public static DialogInterface.OnClickListener create(ProfileSettingsFragment fragment) {
		return new DialogOkListener(fragment);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		fragment.confirmResetDeviceId(dialog, which);
	}
}
