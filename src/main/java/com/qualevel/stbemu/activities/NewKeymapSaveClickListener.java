/*
 * Click listener bound to one NewKeymapActivity that forwards each click, with the clicked view,
 * to its onSaveClick.
 */
package com.qualevel.stbemu.activities;

import android.view.View;

final class NewKeymapSaveClickListener implements View.OnClickListener {
  private final NewKeymapActivity activity;

  private NewKeymapSaveClickListener(NewKeymapActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onSaveClick(view);
  }

  public static View.OnClickListener create(NewKeymapActivity activity) {
    return new NewKeymapSaveClickListener(activity);
  }
}
