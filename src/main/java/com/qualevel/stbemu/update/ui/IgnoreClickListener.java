/*
 * Click listener bound to one update row that hands the clicked view and its UpdateInfo to the
 * adapter's toggleIgnore, which flips the ignored flag, saves it and reloads the list.
 */
package com.qualevel.stbemu.update.ui;

import android.view.View;

import com.qualevel.stbemu.database.UpdateInfo;

final class IgnoreClickListener implements View.OnClickListener {

    private final UpdateAdapter adapter;
    private final UpdateInfo item;

    private IgnoreClickListener(UpdateAdapter adapter, UpdateInfo item) {
        this.adapter = adapter;
        this.item = item;
    }

    public static View.OnClickListener create(UpdateAdapter adapter, UpdateInfo item) {
        return new IgnoreClickListener(adapter, item);
    }

    @Override
    public void onClick(View v) {
        adapter.toggleIgnore(item, v);
    }
}
