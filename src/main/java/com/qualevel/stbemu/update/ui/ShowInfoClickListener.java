/*
 * Click listener tied to one row's ViewHolder. It calls the adapter's toggleInfo, which shows or
 * hides that row's news text and switches the label on the info button.
 */
package com.qualevel.stbemu.update.ui;

import android.view.View;

final class ShowInfoClickListener implements View.OnClickListener {


    private final UpdateAdapter adapter;
    private final UpdateAdapter.ViewHolder holder;

    private ShowInfoClickListener(UpdateAdapter adapter, UpdateAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public static View.OnClickListener create(UpdateAdapter adapter, UpdateAdapter.ViewHolder holder) {
        return new ShowInfoClickListener(adapter, holder);
    }

    @Override
    public void onClick(View v) {
        adapter.toggleInfo(holder, v);
    }
}
