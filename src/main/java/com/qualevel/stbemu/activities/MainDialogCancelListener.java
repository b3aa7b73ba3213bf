/*
 * A shared, stateless dialog listener that hands the dialog and the pressed button to the static
 * MainActivity.onMainDialogCancel. The single instance can serve any number of dialogs.
 */
package com.qualevel.stbemu.activities;

import android.content.DialogInterface;

final class MainDialogCancelListener implements DialogInterface.OnClickListener {

  private static final MainDialogCancelListener INSTANCE = new MainDialogCancelListener();

  private MainDialogCancelListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    MainActivity.onMainDialogCancel(dialog, which);
  }
}
