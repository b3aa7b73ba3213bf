/*
 * Adapts FileChooser.acceptEntry to FilenameFilter, so File.list asks the chooser whether each
 * child name belongs in the listing.
 */
package com.qualevel.stbemu.actions2;

import java.io.File;
import java.io.FilenameFilter;

final class DirectoryFilter implements FilenameFilter {

    private final FileChooser chooser;

    private DirectoryFilter(FileChooser chooser) {
        this.chooser = chooser;
    }

    public static FilenameFilter create(FileChooser chooser) {
        return new DirectoryFilter(chooser);
    }

    @Override
    public boolean accept(File dir, String name) {
        return chooser.acceptEntry(dir, name);
    }
}
