/*
 * Ties a Profile and an EditText to a dialog button. A click calls MainActivity.savePortalUrl with
 * both, plus the dialog and the button index.
 */
package com.qualevel.stbemu.activities;

import android.content.DialogInterface;
import android.widget.EditText;

import com.qualevel.stbemu.database.Profile;

final class InputDialogClickListener implements DialogInterface.OnClickListener {

  private final MainActivity activity;

  private final Profile profile;

  /**
   * The field itself is kept, not a copy of its text, so nothing is read from it when the listener
   * is built.
   */
  private final EditText input;

  private InputDialogClickListener(MainActivity activity, Profile profile, EditText input) {
    this.activity = activity;
    this.profile = profile;
    this.input = input;
  }

  /**
   * The argument named dialog is the EditText stored as input, not the DialogInterface.
   */
  public static DialogInterface.OnClickListener create(MainActivity activity, Profile profile, EditText dialog) {
    return new InputDialogClickListener(activity, profile, dialog);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.savePortalUrl(profile, input, dialog, which);
  }
}
