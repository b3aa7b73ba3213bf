/*
 * A shared, stateless dialog listener that hands the dialog and the pressed button to the static
 * MainActivity.onMainDialogOk. The single instance can serve any number of dialogs.
 */
package com.qualevel.stbemu.activities;

import android.content.DialogInterface;

final class MainDialogOkListener implements DialogInterface.OnClickListener {

  private static final MainDialogOkListener INSTANCE = new MainDialogOkListener();

  private MainDialogOkListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    MainActivity.onMainDialogOk(dialog, which);
  }
}
