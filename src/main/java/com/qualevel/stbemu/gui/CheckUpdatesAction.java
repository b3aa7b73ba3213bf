/*
 * Drawer callback for the check-updates item: onDrawerItemSelected hands it to
 * ActionHelper.runAction, and run calls the adapter's hidePopupButtons, which calls
 * MainActivity.checkForUpdates2(false).
 */
package com.qualevel.stbemu.gui;

import com.qualevel.stbemu.gui.ActionCallback;

final class CheckUpdatesAction implements ActionCallback {

    private final DrawerListAdapter adapter;

    private CheckUpdatesAction(DrawerListAdapter adapter) {
        this.adapter = adapter;
    }

    public static ActionCallback create(DrawerListAdapter adapter) {
        return new CheckUpdatesAction(adapter);
    }

    @Override
    public void run() {
        adapter.hidePopupButtons();
    }

}
