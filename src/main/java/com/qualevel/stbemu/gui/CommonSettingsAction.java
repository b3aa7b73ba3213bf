/*
 * Drawer callback for the common-settings item: onDrawerItemSelected hands it to
 * ActionHelper.runAction, and run makes the adapter start AppSettings showing only
 * CommonSettingsFragment.
 */
package com.qualevel.stbemu.gui;

import com.qualevel.stbemu.gui.ActionCallback;

final class CommonSettingsAction implements ActionCallback {

    private final DrawerListAdapter adapter;

    private CommonSettingsAction(DrawerListAdapter adapter) {
        this.adapter = adapter;
    }

    public static ActionCallback create(DrawerListAdapter adapter) {
        return new CommonSettingsAction(adapter);
    }

    @Override
    public void run() {
        adapter.openCommonSettings();
    }

}
