package com.qualevel.stbemu.activities;

import android.widget.CompoundButton;

/**
 * Checked-change listener bound to one KeymapFragment that forwards every toggle, with the button
 * and its new checked state, to onDefaultKeysToggled.
 */
final class KeymapCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
  private final KeymapActivity.KeymapFragment listener;

  private KeymapCheckedChangeListener(KeymapActivity.KeymapFragment listener) {
    this.listener = listener;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    listener.onDefaultKeysToggled(button, isChecked);
  }

  public static CompoundButton.OnCheckedChangeListener create(KeymapActivity.KeymapFragment listener) {
    return new KeymapCheckedChangeListener(listener);
  }
}
