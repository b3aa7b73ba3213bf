/*
 * Dialog click listener bound to one NewKeymapActivity that passes the dialog and the clicked
 * button code to its onDeleteConfirmed.
 */
package com.qualevel.stbemu.activities;

import android.content.DialogInterface;

final class NewKeymapDialogClickListener implements DialogInterface.OnClickListener {
  private final NewKeymapActivity activity;

  private NewKeymapDialogClickListener(NewKeymapActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.onDeleteConfirmed(dialog, which);
  }

  public static DialogInterface.OnClickListener create(NewKeymapActivity activity) {
    return new NewKeymapDialogClickListener(activity);
  }
}
