/*
 * Drives a directory-browsing AlertDialog and reports picks through two BehaviorSubjects.
 * listDirectory sets currentDir and entries: a leading ".." when a parent exists, followed by the
 * names acceptEntry admits. createDialog then shows these entries. Clicking a directory lists it
 * and reopens the dialog; clicking a file emits it on fileSelected. In directory-only mode, a
 * positive button emits currentDir on directorySelected. Entries are resolved against currentDir,
 * so both must be updated together by listDirectory.
 */
package com.qualevel.stbemu.actions2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileChooser {

    private final String tag = getClass().getName();
    private final Activity activity;
    private File currentDir;
    private String[] entries;
    private boolean directoryOnly;
    private String extensionFilter;
    private rx.subjects.BehaviorSubject<File> fileSelected = rx.subjects.BehaviorSubject.create();
    private rx.subjects.BehaviorSubject<File> directorySelected = rx.subjects.BehaviorSubject.create();

    /**
     * A path that does not exist falls back to the external storage root before the first listing.
     */
    public FileChooser(Activity activity, File file) {
        this.activity = activity;
        if (!file.exists()) {
            file = Environment.getExternalStorageDirectory();
        }
        listDirectory(file);
    }

    public Dialog createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(currentDir.getPath());
        if (directoryOnly) {
            builder.setPositiveButton("Select directory", DirectoryPickListener.create(this));
        }
        builder.setItems(entries, EntryClickListener.create(this));
        AlertDialog dialog = builder.show();
        return dialog;
    }

    void onSelectDirectory(DialogInterface dialog, int which) {
        Log.d(tag, currentDir.getPath());
        directorySelected.onNext(currentDir);
    }

    void onEntryClicked(DialogInterface dialog, int which) {
        // Example: with entries ["..", "music"] and which 0, resolveEntry returns the parent of
        // currentDir, which is then listed.
        File file = resolveEntry(entries[which]);
        if (file.isDirectory()) {
            listDirectory(file);
            // The old dialog is closed and show2 builds a fresh one, so the title and items
            // reflect the directory just listed.
            dialog.cancel();
            dialog.dismiss();
            show2();
        } else {
            fileSelected.onNext(file);
        }
    }

    public void show2() {
        createDialog().show();
    }

    private void listDirectory(File directory) {
        currentDir = directory;
        List<String> dirs = new ArrayList<String>();
        if (directory.exists()) {
            if (directory.getParentFile() != null) {
                dirs.add("..");
            }
            // File.list returns null on an I/O error or when the path is not a directory, hence
            // the null check that leaves only "..".
            String[] list = directory.list(DirectoryFilter.create(this));
            if (list != null) {
                for (String f : list) {
                    dirs.add(f);
                }
            }
        }
        entries = dirs.toArray(new String[]{});
    }

    boolean acceptEntry(File dir, String name) {
        boolean isMatchByFilter;
        File file = new File(dir, name);
        if (!file.canRead()) {
            return false;
        }
        if (directoryOnly) {
            return file.isDirectory();
        }

        // A null filter admits every readable name. setExtensionFilter(null) stores "", which also
        // matches every name. Both sides are lowercase, so the filter ".mp4" accepts "Clip.MP4".
        isMatchByFilter = (extensionFilter == null || name.toLowerCase().endsWith(extensionFilter));

        // Directories pass even when their names miss the extension, so the user can keep
        // navigating into them.
        return isMatchByFilter || file.isDirectory();
    }

    private File resolveEntry(String name) {
        if (name.equals("..")) {
            // ".." is listed only when getParentFile is non-null, so this parent exists for any
            // ".." entry.
            return currentDir.getParentFile();
        } else {
            return new File(currentDir, name);
        }
    }

    public void setExtensionFilter(String extension) {
        this.extensionFilter = extension != null ? extension.toLowerCase() : "";
    }

    public rx.subjects.BehaviorSubject<File> getFileSelected() {
        return fileSelected;
    }

}
