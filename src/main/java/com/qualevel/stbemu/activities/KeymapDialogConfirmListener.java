package com.qualevel.stbemu.activities;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * Dialog click listener bound to one AlertDialog; on any button click it calls the static
 * NewKeymapActivity.onDeleteCancelled with that stored dialog, the clicked interface and the
 * button code.
 */
final class KeymapDialogConfirmListener implements DialogInterface.OnClickListener {
  private final AlertDialog dialog;

  private KeymapDialogConfirmListener(AlertDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int which) {
    NewKeymapActivity.onDeleteCancelled(dialog, dialogInterface, which);
  }

  public static DialogInterface.OnClickListener create(AlertDialog dialog) {
    return new KeymapDialogConfirmListener(dialog);
  }
}
