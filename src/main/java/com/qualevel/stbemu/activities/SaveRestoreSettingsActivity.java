/*
 * Hosts ImportExportFragment and has PermissionHelper check permissions with request code 1 on
 * each create. The result enables or disables both backup and restore in the fragment.
 * getBackupDirectory gives the external storage root when it is mounted and the public Downloads
 * directory otherwise.
 */
package com.qualevel.stbemu.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;

import com.qualevel.stbemu.actions2.PermissionHelper;
import com.qualevel.stbemu.gui.activities.fragments.ImportExportFragment;
import com.tvge.iptvstore.com.R;

import java.io.File;

public class SaveRestoreSettingsActivity extends AppCompatActivity {

    private ImportExportFragment settingsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_import_export);
        if (savedInstanceState == null) {
            settingsFragment = new ImportExportFragment();
            // settingsFragment is created on first creation; after recreation it is looked up in
            // the container, so the permission result below reaches it.
            getSupportFragmentManager().beginTransaction().add(R.id.container, settingsFragment).commit();
        } else {
            settingsFragment = (ImportExportFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
        com.appbrain.d_2.a(this);
        // Runs on every creation, after settingsFragment is resolved, so the result callback can
        // reach the fragment. Request code 1 must match the case handled below.
        PermissionHelper.checkPermissions(this, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes are ignored.
        switch (requestCode) {
            case 1: {
                boolean isGranted = PermissionHelper.isGranted(grantResults);
                // The fragment lookup after recreation can yield null, and this check skips that
                // case.
                if (settingsFragment != null) {
                    settingsFragment.setRestoreEnabled(isGranted);
                    settingsFragment.setBackupEnabled(isGranted);
                }
                break;
            }
        }
    }

    @SuppressLint("SdCardPath")
    public static String getBackupDirectory() {
        // Only the mounted state decides the branch; either way the directory's absolute path is
        // returned as a string.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File directory = Environment.getExternalStorageDirectory();
            return directory.getAbsolutePath();
        } else {
            File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            return directory.getAbsolutePath();
        }
    }
}
