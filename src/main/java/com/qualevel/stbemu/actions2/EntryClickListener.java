/*
 * Forwards a click on an item in the chooser dialog to FileChooser.onEntryClicked, where which
 * indexes the entries array the dialog was built from.
 */
package com.qualevel.stbemu.actions2;

import android.content.DialogInterface;


final class EntryClickListener implements DialogInterface.OnClickListener {

    private final FileChooser chooser;

    private EntryClickListener(FileChooser chooser) {
        this.chooser = chooser;
    }

    public static DialogInterface.OnClickListener create(FileChooser chooser) {
        return new EntryClickListener(chooser);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        chooser.onEntryClicked(dialog, which);
    }
}
