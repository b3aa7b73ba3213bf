/*
 * Drawer callback for the modify-profile item: onDrawerItemSelected hands it to
 * ActionHelper.runAction, and run makes the adapter open AppSettings for the current profile's id.
 */
package com.qualevel.stbemu.gui;

import com.qualevel.stbemu.gui.ActionCallback;

final class ModifyProfileAction implements ActionCallback {

    private final DrawerListAdapter adapter;

    private ModifyProfileAction(DrawerListAdapter adapter) {
        this.adapter = adapter;
    }

    public static ActionCallback create(DrawerListAdapter adapter) {
        return new ModifyProfileAction(adapter);
    }

    @Override
    public void run() {
        adapter.openProfileSettings();
    }

}
