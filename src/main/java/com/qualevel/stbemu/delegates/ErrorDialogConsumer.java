/*
 * Captures an error message and a progress dialog. When a() receives a Throwable, it forwards the
 * message, the dialog and the error to the static UpdateManager.showError.
 */
package com.qualevel.stbemu.delegates;

import android.app.ProgressDialog;

import c.b.d.d_2;

final class ErrorDialogConsumer implements d_2 {
	private final String message;
	private final ProgressDialog dialog;

	private ErrorDialogConsumer(String message, ProgressDialog dialog) {
		super();
		this.message = message;
		this.dialog = dialog;
	}

	public static d_2 ofErrorDialog(String message, ProgressDialog dialog) {
		return new ErrorDialogConsumer(message, dialog);
	}

	@Override
	public void a(Object error) throws Exception {
		UpdateManager.showError(this.message, this.dialog, (Throwable) error);
	}
}
