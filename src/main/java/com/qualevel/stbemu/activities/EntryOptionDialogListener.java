/*
 * Binds one UpdateInfo entry to a dialog's option list. A click is routed to
 * MainActivity.onEntryOptionClick with that entry, the dialog and the chosen index.
 */
package com.qualevel.stbemu.activities;

import android.content.DialogInterface;

import com.qualevel.stbemu.database.UpdateInfo;

final class EntryOptionDialogListener implements DialogInterface.OnClickListener {

  private final MainActivity activity;

  private final UpdateInfo entry;

  private EntryOptionDialogListener(MainActivity activity, UpdateInfo entry) {
    this.activity = activity;
    this.entry = entry;
  }

  public static DialogInterface.OnClickListener create(MainActivity activity, UpdateInfo entry) {
    return new EntryOptionDialogListener(activity, entry);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // The which index picked in the dialog is passed through unchanged for the activity to
    // interpret.
    activity.onEntryOptionClick(entry, dialog, which);
  }
}
