package com.qualevel.stbemu.prefs.fragments;

import android.content.DialogInterface;

import java.lang.invoke.LambdaForm$Hidden;

final class DialogDismissListener implements DialogInterface.OnClickListener {
	private static final DialogDismissListener instance = new DialogDismissListener();

	private DialogDismissListener() {
	}

	public static DialogInterface.OnClickListener getInstance() {
		return instance;
	}

	@Override
	@LambdaForm$Hidden
	public void onClick(DialogInterface dialog, int which) {
		ProfileSettingsFragment.dismissDialog(dialog, which);
	}
}
