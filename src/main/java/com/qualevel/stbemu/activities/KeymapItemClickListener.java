/*
 * Routes item clicks from an AdapterView to the fragment's onKeymapItemClick. It puts the
 * RemoteKeymapAdapter it was built with in front of the usual parent, view, position and id
 * arguments.
 */
package com.qualevel.stbemu.activities;

import android.view.View;
import android.widget.AdapterView;

import com.qualevel.stbemu.gui.activities.RemoteKeymapAdapter;

final class KeymapItemClickListener implements AdapterView.OnItemClickListener {

  private final KeymapActivity.KeymapFragment handler;

  /**
   * Supplied at creation rather than taken from parent, so the handler always receives this exact
   * adapter.
   */
  private final RemoteKeymapAdapter keymap;

  private KeymapItemClickListener(KeymapActivity.KeymapFragment handler, RemoteKeymapAdapter keymap) {
    this.handler = handler;
    this.keymap = keymap;
  }

  public static AdapterView.OnItemClickListener create(KeymapActivity.KeymapFragment handler,
      RemoteKeymapAdapter keymap) {
    return new KeymapItemClickListener(handler, keymap);
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    handler.onKeymapItemClick(keymap, parent, view, position, id);
  }
}
