/*
 * Forwards the dialog's positive-button click to FileChooser.onSelectDirectory, which publishes
 * the chooser's current directory; the dialog and button index are passed along but not used
 * there.
 */
package com.qualevel.stbemu.actions2;

import android.content.DialogInterface;


final class DirectoryPickListener implements DialogInterface.OnClickListener {

    private final FileChooser chooser;

    private DirectoryPickListener(FileChooser chooser) {
        this.chooser = chooser;
    }

    public static DialogInterface.OnClickListener create(FileChooser chooser) {
        return new DirectoryPickListener(chooser);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        chooser.onSelectDirectory(dialog, which);
    }
}
