/*
 * Drawer callback for the save/restore item, which appears only with a valid signature:
 * ActionHelper.runAction receives it, and run starts SaveRestoreSettingsActivity.
 */
package com.qualevel.stbemu.gui;

import com.qualevel.stbemu.gui.ActionCallback;

final class SaveRestoreAction implements ActionCallback {

    private final DrawerListAdapter adapter;

    private SaveRestoreAction(DrawerListAdapter adapter) {
        this.adapter = adapter;
    }

    public static ActionCallback create(DrawerListAdapter adapter) {
        return new SaveRestoreAction(adapter);
    }

    @Override
    public void run() {
        adapter.openSaveRestoreSettings();
    }

}
