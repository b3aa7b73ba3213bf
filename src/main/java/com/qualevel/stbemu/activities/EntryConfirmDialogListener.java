/*
 * Binds one UpdateInfo entry to a dialog button. A click is routed to
 * MainActivity.onEntryConfirmClick with that entry, the dialog and the pressed button.
 */
package com.qualevel.stbemu.activities;

import android.content.DialogInterface;

import com.qualevel.stbemu.database.UpdateInfo;

final class EntryConfirmDialogListener implements DialogInterface.OnClickListener {

  private final MainActivity activity;

  /**
   * Fixed at creation, so every click on the dialog reports this same entry.
   */
  private final UpdateInfo entry;

  private EntryConfirmDialogListener(MainActivity activity, UpdateInfo entry) {
    this.activity = activity;
    this.entry = entry;
  }

  public static DialogInterface.OnClickListener create(MainActivity activity, UpdateInfo entry) {
    return new EntryConfirmDialogListener(activity, entry);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.onEntryConfirmClick(entry, dialog, which);
  }
}
