/*
 * Drawer callback for the keymaps item: onDrawerItemSelected hands it to ActionHelper.runAction,
 * and run makes the adapter start KeymapActivity.
 */
package com.qualevel.stbemu.gui;

import com.qualevel.stbemu.gui.ActionCallback;

final class KeymapsAction implements ActionCallback {

    private final DrawerListAdapter adapter;

    private KeymapsAction(DrawerListAdapter adapter) {
        this.adapter = adapter;
    }

    public static ActionCallback create(DrawerListAdapter adapter) {
        return new KeymapsAction(adapter);
    }

    @Override
    public void run() {
        adapter.openKeymaps();
    }

}
