/*
 * Click listener bound to one NewKeymapActivity that forwards each click, with the clicked view,
 * to its onResetClick.
 */
package com.qualevel.stbemu.activities;

import android.view.View;

final class NewKeymapResetClickListener implements View.OnClickListener {
  private final NewKeymapActivity activity;

  private NewKeymapResetClickListener(NewKeymapActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onResetClick(view);
  }

  public static View.OnClickListener create(NewKeymapActivity activity) {
    return new NewKeymapResetClickListener(activity);
  }
}
