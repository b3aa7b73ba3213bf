/*
 * Click listener bound to one update row that passes its UpdateInfo and the clicked view to the
 * adapter's installUpdate, which asks the update checker to download that update by its id.
 */
package com.qualevel.stbemu.update.ui;

import android.view.View;

import com.qualevel.stbemu.database.UpdateInfo;

final class InstallClickListener implements View.OnClickListener {

    private final UpdateAdapter adapter;
    private final UpdateInfo item;

    private InstallClickListener(UpdateAdapter adapter, UpdateInfo item) {
        this.adapter = adapter;
        this.item = item;
    }

    public static View.OnClickListener create(UpdateAdapter adapter, UpdateInfo item) {
        return new InstallClickListener(adapter, item);
    }

    @Override
    public void onClick(View v) {
       adapter.installUpdate(item, v);
    }
}
