/*
 * Wraps a c.b.b.b_2 target as an Android dialog click listener. Each click passes that target, the
 * dialog and the button index to the static UpdateManager.handleDialogClick.
 */
package com.qualevel.stbemu.delegates;

import android.content.DialogInterface;

final class DialogClickListener implements DialogInterface.OnClickListener {
	private final c.b.b.b_2 target;

	private DialogClickListener(c.b.b.b_2 target) {
		super();
		this.target = target;
	}

	public static DialogInterface.OnClickListener ofDialogListener(c.b.b.b_2 target) {
		return new DialogClickListener(target);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		UpdateManager.handleDialogClick(this.target, dialog, which);
	}
}
