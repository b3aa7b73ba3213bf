/*
 * A shared, stateless dialog listener that hands the dialog and the pressed button to the static
 * MainActivity.onMainDialogNeutral. The single instance can serve any number of dialogs at once.
 */
package com.qualevel.stbemu.activities;

import android.content.DialogInterface;

final class MainDialogNeutralListener implements DialogInterface.OnClickListener {

  private static final MainDialogNeutralListener INSTANCE = new MainDialogNeutralListener();

  private MainDialogNeutralListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    MainActivity.onMainDialogNeutral(dialog, which);
  }
}
