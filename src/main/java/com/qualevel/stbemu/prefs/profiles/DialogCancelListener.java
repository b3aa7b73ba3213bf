/*
 * A shared, stateless dialog button listener that cancels the dialog it belongs to.
 * ProfileListAdapter uses it as the negative button of the remove dialog.
 */
package com.qualevel.stbemu.prefs.profiles;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnClickListener {
  private static final DialogCancelListener INSTANCE = new DialogCancelListener();

  private DialogCancelListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.cancel();
  }
}
