/*
 * Drawer entry keyed by a resource id that onDrawerItemSelected switches on; each false flag makes
 * getView hide one row button.
 */
package com.qualevel.stbemu.gui;

class DrawerItem {

    public int id;
    public String title;

    boolean reloadEnabled = false;
    boolean prevPageEnabled = false;
    boolean nextPageEnabled = false;
    boolean infoEnabled = false;
    boolean profileSettingsEnabled = false;

    public DrawerItem(int id, String title) {
        this.id = id;
        this.title = title;
    }

}
