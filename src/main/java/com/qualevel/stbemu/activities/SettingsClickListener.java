/*
 * Click listener bound to one AppSettings that forwards each click, with the clicked view, to its
 * onNavigateUp.
 */
package com.qualevel.stbemu.activities;

import android.view.View;

final class SettingsClickListener implements View.OnClickListener {
  private final AppSettings settings;

  private SettingsClickListener(AppSettings settings) {
    this.settings = settings;
  }

  @Override
  public void onClick(View view) {
    settings.onNavigateUp(view);
  }

  public static View.OnClickListener create(AppSettings settings) {
    return new SettingsClickListener(settings);
  }
}
