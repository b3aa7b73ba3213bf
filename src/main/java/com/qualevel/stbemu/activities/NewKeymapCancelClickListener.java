/*
 * Click listener bound to one NewKeymapActivity that forwards each click, with the clicked view,
 * to its onCancelClick.
 */
package com.qualevel.stbemu.activities;

import android.view.View;

final class NewKeymapCancelClickListener implements View.OnClickListener {
  private final NewKeymapActivity activity;

  private NewKeymapCancelClickListener(NewKeymapActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onCancelClick(view);
  }

  public static View.OnClickListener create(NewKeymapActivity activity) {
    return new NewKeymapCancelClickListener(activity);
  }
}
