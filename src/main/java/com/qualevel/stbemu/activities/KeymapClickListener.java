/*
 * Forwards a click on a View to onAddKeyClick on the KeymapFragment given at creation, passing the
 * clicked view along.
 */
package com.qualevel.stbemu.activities;

import android.view.View;

final class KeymapClickListener implements View.OnClickListener {

  private final KeymapActivity.KeymapFragment handler;

  private KeymapClickListener(KeymapActivity.KeymapFragment handler) {
    this.handler = handler;
  }

  public static View.OnClickListener create(KeymapActivity.KeymapFragment handler) {
    return new KeymapClickListener(handler);
  }

  @Override
  public void onClick(View view) {
    handler.onAddKeyClick(view);
  }
}
