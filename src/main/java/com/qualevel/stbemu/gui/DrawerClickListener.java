/*
 * Per-row click handler that DrawerListAdapter.getView attaches to each row it returns; a click
 * forwards that row's DrawerItem and the clicked view to onDrawerItemSelected, which dispatches on
 * the item's id.
 */
package com.qualevel.stbemu.gui;

import android.view.View;

final class DrawerClickListener implements View.OnClickListener {

    private final DrawerListAdapter adapter;
    private final DrawerItem item;

    private DrawerClickListener(DrawerListAdapter adapter, DrawerItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public static View.OnClickListener create(DrawerListAdapter adapter, DrawerItem item) {
        return new DrawerClickListener(adapter, item);
    }

    @Override
    public void onClick(View v) {
        adapter.onDrawerItemSelected(item, v);
    }

}
