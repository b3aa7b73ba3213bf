/*
 * Builds a backup zip of the app's settings, its profiles with their portal data, and its remote
 * controls when the save button is clicked. The click reaches saveBackup, which names a
 * timestamped file in the backup directory and calls writeBackupFile. That method gets three JSON
 * trees from buildBackupMap and writes each one as a "<key>.json" zip entry. Each tree is made by
 * a Gson serializer that keeps only @Expose fields, and each carries the same metadata object. The
 * injected DatabaseSession is set in the constructor, before any save can run, and a message
 * dialog reports success or failure together with the file path.
 */
package com.qualevel.stbemu.gui.activities.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.qualevel.stbemu.activities.SaveRestoreSettingsActivity;
import com.qualevel.stbemu.dao.DatabaseSession;
import com.qualevel.stbemu.database.DBPortalDataDao;
import com.qualevel.stbemu.database.DatabaseHelper;
import com.qualevel.stbemu.database.PortalData;
import com.qualevel.stbemu.database.Profile;
import com.qualevel.stbemu.database.RemoteControl;
import com.qualevel.stbemu.di.AppComponentHolder;
import com.qualevel.stbemu.gui.activities.ProfilesBackup;
import com.qualevel.stbemu.gui.activities.RemoteControlBackup;
import com.qualevel.stbemu.gui.activities.RemoteControlsBackup;
import com.qualevel.stbemu.gui.activities.SettingsBackup;
import com.qualevel.stbemu.actions2.ActionHelper;
import com.qualevel.stbemu.zip.ZipWriter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.tvge.iptvstore.com.R;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class SaveSettingsFragment extends Fragment {

    /**
     * Filled by the members injector from the constructor; every build*Json method reads the
     * database through it.
     */
    protected DatabaseSession component;

    /**
     * Injection runs at construction, so component is already set by the time the save button can
     * be clicked.
     */
    public SaveSettingsFragment() {
        // Let Dagger inject dependencies
        AppComponentHolder.getComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_save_settings, container, false);

        Button btnSave = (Button) layout.findViewById(R.id.btn_save_settings);

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSaveClicked(v);
            }
        });

        btnSave.setClickable(true);
        // With focus on the button, a key press on the device activates it without any navigation
        // first.
        btnSave.requestFocus();

        return layout;
    }
    void onSaveClicked(View v) {
        saveBackup();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void saveBackup() {
        Date now = new Date();
        // Spaces in Date.toString become hyphens and colons become underscores, giving a
        // file-name-friendly stbemu.backup-<timestamp>.zip; two saves within the same second
        // produce the same name.
        String outputFile = SaveRestoreSettingsActivity.getBackupDirectory() + '/'
                + String.format("stbemu.backup-%s.zip", now.toString().replace(" ", "-").replace(":", "_"));
        Timber.d("outputFile: %s", outputFile);

        Context context = getContext();

        // Success is reported only when open, every entry and close all succeeded.
        if (writeBackupFile(outputFile)) {
            ActionHelper.showMessage(context, context.getString(R.string.info_title),
                    String.format(context.getString(R.string.backup_created_successfully_message), outputFile), false);
        }
        else {
            ActionHelper.showMessage(context, context.getString(R.string.msg_error),
                    String.format(context.getString(R.string.backup_creating_error_message), outputFile), false);
        }
    }

    /**
     * Returns false when opening, writing any entry or closing the zip fails; a failed entry is
     * logged and skipped.
     */
    private boolean writeBackupFile(String fname) {
        // The map is built before the zip is opened, so all database reads finish before any file
        // is created.
        HashMap<String, JsonElement> backupMap = buildBackupMap();
        ZipWriter writer = new ZipWriter(fname);

        // Starts true, and any failure turns it false; later entries and the close still run after
        // a failure.
        boolean ret = true;

        try
        {
            writer.open();

            // HashMap iteration order is unspecified, so the order of entries inside the zip is
            // not fixed.
            for (String key: backupMap.keySet()) {
                JsonElement json = backupMap.get(key);

                try{
                    // Each tree is written as its JSON text in the platform default charset; if
                    // one entry fails, the loop goes on to the rest.
                    writer.addEntry((key + ".json"), new ByteArrayInputStream(json.toString().getBytes()));
                } catch (IOException e) {
                    Timber.e(e);
                    ret = false;
                }
            }
        } catch (IOException e) {
            Timber.e(e);
            ret = false;
        } finally {
            try {
                // Runs even when open() threw, so the writer is always asked to close.
                writer.close();
            } catch (IOException e) {
                // A failure while closing is logged and marks the backup as failed
                Timber.e(e);
                ret = false;
            }
        }

        return ret ;
    }

    /**
     * The same flavor string and numeric version are stored in each of the three JSON files, so a
     * restore can read them from any entry.
     */
    private JsonObject buildMetadata(){
        JsonObject metadata = new JsonObject();

        metadata.add("app_flavor", new JsonPrimitive("googleplay"));
        metadata.add("app_version", new JsonPrimitive(Integer.valueOf(10090302)));

        return metadata;
    }

    private JsonObject buildSettingsJson(Gson serializer) {
        SettingsBackup settingsBackup = new SettingsBackup();

        // Only the settings row with id 1 is read; any other rows are not backed up.
        settingsBackup.settings = component.findById(DatabaseHelper.class, 1L);
        settingsBackup.metadata = buildMetadata();

        return (JsonObject) serializer.toJsonTree(settingsBackup);
    }

    private JsonObject buildProfilesJson(Gson serializer) {
        ProfilesBackup profilesBackup = new ProfilesBackup();

        profilesBackup.profiles = component.loadAllOf(Profile.class);
        for (Profile profile: profilesBackup.profiles) {
            try {
                // Each profile gets the portal data rows whose ProfileId matches its id, attached
                // before serialization; an IllegalArgumentException is logged and that profile is
                // serialized without the query result.
                profile.setPortalData(((org.greenrobot.greendao.query.QueryBuilder) component.observeAll(PortalData.class).b())
                        .where(DBPortalDataDao.Properties.ProfileId.eq(profile.getId())).list());
            } catch (IllegalArgumentException exc) {
                Timber.e(exc);
            }
        }
        profilesBackup.metadata = buildMetadata();

        return (JsonObject) serializer.toJsonTree(profilesBackup);
    }

    private JsonObject buildRemoteControlsJson(Gson serializer) {
        RemoteControlsBackup remoteControlsBackup = new RemoteControlsBackup();

        // The list starts empty, so with no remote controls the JSON still holds an empty list
        // rather than null.
        remoteControlsBackup.remoteControls = new ArrayList<>();
        remoteControlsBackup.metadata = buildMetadata();

        List<RemoteControl> list = component.loadAllOf(RemoteControl.class);
        for (RemoteControl rc: list) {
            // Only the name and keys of each remote control are copied into the backup object.
            RemoteControlBackup rcb = new RemoteControlBackup();
            rcb.name = rc.getName();
            rcb.keys = rc.getKeys();

            remoteControlsBackup.remoteControls.add(rcb);
        }

        return (JsonObject) serializer.toJsonTree(remoteControlsBackup);
    }

    private HashMap<String, JsonElement> buildBackupMap() {
        // Fields without @Expose are dropped from every tree this serializer produces.
        Gson serializer = new com.google.gson.GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        HashMap<String, JsonElement> ret = new HashMap<>();

        // The keys become the entry names settings.json, profiles.json and remote_controls.json.
        ret.put("settings", buildSettingsJson(serializer));
        ret.put("profiles", buildProfilesJson(serializer));
        ret.put("remote_controls", buildRemoteControlsJson(serializer));

        Timber.d("JSON: %s", ret.toString());

        return ret;
    }
}
