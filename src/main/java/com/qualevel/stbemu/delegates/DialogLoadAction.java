/*
 * Defers a call to UpdateManager.onDownloadComplete. The factory captures a controller, a progress
 * dialog, a context and a label, and a() later hands those same values to that controller's
 * instance method.
 */
package com.qualevel.stbemu.delegates;

import android.app.ProgressDialog;
import android.content.Context;

final class DialogLoadAction implements c.b.d.a_2 {
	private final UpdateManager controller;
	private final ProgressDialog dialog;
	private final String label;
	private final Context context;

	private DialogLoadAction(UpdateManager controller, ProgressDialog dialog, Context context, String label) {
		super();
		this.controller = controller;
		this.dialog = dialog;
		this.context = context;
		this.label = label;
	}

	public static c.b.d.a_2 ofDialogLoad(UpdateManager controller, ProgressDialog dialog, Context context, String label) {
		return new DialogLoadAction(controller, dialog, context, label);
	}

	@Override
	public void a() throws Exception {
		this.controller.onDownloadComplete(this.dialog, this.context, this.label);
	}
}
