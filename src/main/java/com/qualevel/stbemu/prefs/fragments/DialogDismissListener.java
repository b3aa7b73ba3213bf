/*
 * Dialog button listener that passes the dialog and the pressed button index straight to
 * ProfileSettingsFragment.dismissDialog, keeping no state of its own.
 */
package com.qualevel.stbemu.prefs.fragments;

import android.content.DialogInterface;


final class DialogDismissListener implements DialogInterface.OnClickListener {
	/**
	 * One shared instance serves every dialog, which works because onClick reads no fields.
	 */
	private static final DialogDismissListener instance = new DialogDismissListener();

	private DialogDismissListener() {
	}

	public static DialogInterface.OnClickListener getInstance() {
		return instance;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		ProfileSettingsFragment.dismissDialog(dialog, which);
	}
}
