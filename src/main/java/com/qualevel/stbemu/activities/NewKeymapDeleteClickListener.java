/*
 * Click listener bound to one NewKeymapActivity that forwards each click, with the clicked view,
 * to its onDeleteClick.
 */
package com.qualevel.stbemu.activities;

import android.view.View;

final class NewKeymapDeleteClickListener implements View.OnClickListener {
  private final NewKeymapActivity activity;

  private NewKeymapDeleteClickListener(NewKeymapActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onDeleteClick(view);
  }

  public static View.OnClickListener create(NewKeymapActivity activity) {
    return new NewKeymapDeleteClickListener(activity);
  }
}
