/*
 * Robolectric tests of saving settings to a backup file and restoring them with
 * SaveRestoreSettingsActivity. Before each test, storage is marked mounted and both storage
 * permissions are granted. The screen is driven with click, which drains the main looper after
 * each press. Outcomes are read from the message of the latest alert dialog.
 * restoreTheListedBackup requires exactly one file in the backup directory, so each test leaves or
 * writes just one backup there before restoring.
 */
package com.qualevel.stbemu.backup;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Environment;
import android.widget.ListView;

import com.qualevel.stbemu.Host;
import com.qualevel.stbemu.activities.SaveRestoreSettingsActivity;
import com.qualevel.stbemu.dao.DatabaseSession;
import com.qualevel.stbemu.database.DBProfileDao;
import com.qualevel.stbemu.database.DBRemoteControlDao;
import com.qualevel.stbemu.database.DatabaseHelper;
import com.qualevel.stbemu.database.PortalData;
import com.qualevel.stbemu.database.Profile;
import com.qualevel.stbemu.database.RemoteControl;
import com.qualevel.stbemu.database.RemoteKeyEntry;
import com.qualevel.stbemu.devices.mag250.Mag250Registry;
import com.tvge.iptvstore.com.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BackupTest {
    /**
     * Sets up the storage state and permissions the backup screen works with before any test opens
     * it.
     */
    @Before public void storage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    static SaveRestoreSettingsActivity open() {
        return Robolectric.buildActivity(SaveRestoreSettingsActivity.class).setup().get();
    }

    /**
     * Drains the main looper after the click so any dialog or list it posts is in place when the
     * caller looks.
     */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static String message() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** Opens the restore screen, picks the one listed backup, confirms; returns the message shown. */
    static String restoreTheListedBackup() {
        SaveRestoreSettingsActivity activity = open();
        click(activity, R.id.restore_button);
        ListView list = activity.findViewById(R.id.backup_file_list);
        assertEquals(1, list.getCount());
        // Clicks row 0 by position, with no view or row id. The positive button of the dialog that
        // follows confirms the restore.
        list.performItemClick(null, 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return message();
    }

    @Test public void savedSettingsProfilesAndRemoteControlsAreRestoredIntoAFreshDatabase() {
        DatabaseSession db = Host.db();
        // The settings row has id 1. Its aspect ratio of 3 is checked again after the restore.
        DatabaseHelper settings = db.findById(DatabaseHelper.class, 1L);
        settings.setAspectRatio(3);
        db.update(settings);
        for (String name : new String[]{"A", "B"}) {
            Profile profile = new Profile();
            profile.setName(name); profile.setPortalUrl("http://127.0.0.1/" + name + "/");
            db.save(profile);
            PortalData data = new PortalData();
            data.setProfile(profile); data.setKey("k" + name); data.setValue("v");
            db.save(data);
        }
        RemoteControl rc = new RemoteControl();
        rc.setName("custom");
        Long rcId = db.save(rc);
        // Two entries for key 66 on one remote, one with the first flag cleared and one with it
        // set. Both must come back after the restore.
        db.save(new RemoteKeyEntry(null, 66, "BTN_OK", false, false, rcId));
        db.save(new RemoteKeyEntry(null, 66, "BTN_INFO", true, false, rcId));

        SaveRestoreSettingsActivity activity = open();
        click(activity, R.id.backup_button);
        click(activity, R.id.btn_save_settings);
        // The message doubles as the failure text, so a failing run shows what the screen said.
        // The saved file must be named stbemu.backup- plus a suffix inside the backup directory.
        assertTrue(message(), message().startsWith("Backup saved to " + SaveRestoreSettingsActivity.getBackupDirectory() + "/stbemu.backup-"));

        // Empties the database, then puts back a default settings row with id 1. The restore
        // therefore starts from a fresh database that still has its settings row.
        db.clearAll();
        DatabaseHelper fresh = new DatabaseHelper();
        fresh.setId(1L);
        db.update(fresh);
        assertEquals("Settings and profiles restored.", restoreTheListedBackup());
        // Pending writes go to SQLite before the restored rows are read back.
        db.flush();
        assertEquals(3, db.findById(DatabaseHelper.class, 1L).getAspectRatio());
        List<Profile> profiles = db.loadAllOf(Profile.class);
        assertEquals(2, profiles.size());
        for (Profile profile : profiles) {
            assertEquals("http://127.0.0.1/" + profile.getName() + "/", profile.getPortalUrl());
            // Each profile gets back exactly one portal data entry, keyed k followed by its own
            // name.
            assertEquals(1, profile.getPortals().size());
            assertEquals("k" + profile.getName(), profile.getPortals().get(0).getKey());
        }
        assertEquals(2, db.findWhere(RemoteControl.class, DBRemoteControlDao.Properties.Name.eq("custom")).getKeys().size());
    }

    @Test public void oldBackupIsMigratedAndItsNewProfileOverwritesNoOther() throws Exception {
        DatabaseSession db = Host.db();
        Profile other = new Profile();
        other.setName("Other");
        Long otherId = db.save(other);
        // Writes a backup in an older format. Its profiles.json gives the new profile the id of
        // the existing Other profile, an older model class name and the firmware custom. Its
        // settings.json holds only metadata.
        File file = new File(SaveRestoreSettingsActivity.getBackupDirectory(), "stbemu.backup-old.zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            zip.putNextEntry(new ZipEntry("profiles.json"));
            zip.write(("{\"metadata\":{\"app_flavor\":\"googleplay\",\"app_version\":10070000},\"profiles\":[{\"id\":" + otherId
                    + ",\"name\":\"Old\",\"stb_model\":\"com.qualevel.stbemu.stbapi.mag.mag250.Mag250ApiBase\","
                    + "\"image_version\":\"218\",\"firmware\":\"custom\"}]}").getBytes("UTF-8"));
            zip.putNextEntry(new ZipEntry("settings.json")); // a part without settings
            zip.write("{\"metadata\":{\"app_flavor\":\"googleplay\",\"app_version\":10070000}}".getBytes("UTF-8"));
        }
        assertEquals("Settings and profiles restored.", restoreTheListedBackup());
        db.flush();
        assertEquals("Other", db.findById(Profile.class, otherId).getName());
        Profile old = db.findWhere(Profile.class, DBProfileDao.Properties.Name.eq("Old"));
        // The restored profile gets a fresh id instead of overwriting Other. Its model is mapped
        // to the registry's model key and its firmware to generic.
        assertNotEquals(otherId, old.getId());
        assertEquals(Mag250Registry.getModelKey(), old.getStbModel());
        assertEquals("generic", old.getFirmware());
    }

    @Test public void aFileThatCannotBeReadLeavesTheProfilesAsTheyWere() throws Exception {
        int profiles = Host.db().loadAllOf(Profile.class).size();
        File file = new File(SaveRestoreSettingsActivity.getBackupDirectory(), "stbemu.backup-x.zip");
        // A file named like a backup whose content is not a zip. The restore must report something
        // other than success and leave the number of profiles unchanged.
        Files.write(file.toPath(), "no zip".getBytes("UTF-8"));
        assertNotEquals("Settings and profiles restored.", restoreTheListedBackup());
        assertEquals(profiles, Host.db().loadAllOf(Profile.class).size());
    }
}
