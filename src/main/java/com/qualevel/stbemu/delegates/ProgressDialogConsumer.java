/*
 * Captures one progress dialog. Each value passed to a() is cast to
 * UpdateChecker.DownloadProgressInfo and handed, together with that dialog, to
 * UpdateManager.showDownloadProgress.
 */
package com.qualevel.stbemu.delegates;

import android.app.ProgressDialog;

import com.qualevel.stbemu.browser.api.UpdateChecker;

import c.b.d.d_2;

final class ProgressDialogConsumer implements d_2 {
	private final ProgressDialog dialog;

	private ProgressDialogConsumer(ProgressDialog dialog) {
		this.dialog = dialog;
	}

	public static d_2 ofDialog(ProgressDialog dialog) {
		return new ProgressDialogConsumer(dialog);
	}

	@Override
	public void a(Object progress) throws Exception {
		UpdateManager.showDownloadProgress(this.dialog, (UpdateChecker.DownloadProgressInfo) progress);
	}
}
