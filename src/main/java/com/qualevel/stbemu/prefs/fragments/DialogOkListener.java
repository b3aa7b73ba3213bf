package com.qualevel.stbemu.prefs.fragments;

import android.content.DialogInterface;

import java.lang.invoke.LambdaForm$Hidden;

final class DialogOkListener implements DialogInterface.OnClickListener {
	private final ProfileSettingsFragment fragment;

	private DialogOkListener(ProfileSettingsFragment fragment) {
		this.fragment = fragment;
	}

	public static DialogInterface.OnClickListener create(ProfileSettingsFragment fragment) {
		return new DialogOkListener(fragment);
	}

	@Override
	@LambdaForm$Hidden
	public void onClick(DialogInterface dialog, int which) {
		fragment.confirmResetDeviceId(dialog, which);
	}
}
