/*
 * Lists backup zip archives from the backup directory and, once the user confirms one, restores
 * settings, profiles with their portal data, and remote controls from the JSON entries inside it.
 * BackupFileAdapter fills itself at construction through listBackupFiles. A tap on a row or list
 * item opens showRestoreDialog, whose OK button runs restoreFromArchive. That method routes each
 * zip entry by name to a restore method that parses it with Gson and writes through the injected
 * DatabaseSession, and missing profiles are created through SettingsManager. The ButterKnife view
 * fields are valid only between onCreateView and onDestroyView.
 */
package com.qualevel.stbemu.gui.activities.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteConstraintException;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qualevel.stbemu.actions2.ActionHelper;
import com.qualevel.stbemu.actions2.SettingsManager;
import com.qualevel.stbemu.logging.Logger;
import com.qualevel.stbemu.activities.SaveRestoreSettingsActivity;
import com.qualevel.stbemu.delegates.MigrationOpenHelper;
import com.qualevel.stbemu.dao.DatabaseSession;
import com.qualevel.stbemu.database.DBPortalDataDao;
import com.qualevel.stbemu.database.DBProfileDao;
import com.qualevel.stbemu.database.DatabaseHelper;
import com.qualevel.stbemu.database.PortalData;
import com.qualevel.stbemu.database.Profile;
import com.qualevel.stbemu.database.RemoteControl;
import com.qualevel.stbemu.database.RemoteKeyEntry;
import com.qualevel.stbemu.di.AppComponentHolder;
import com.qualevel.stbemu.gui.activities.ProfilesBackup;
import com.qualevel.stbemu.gui.activities.RemoteControlBackup;
import com.qualevel.stbemu.gui.activities.RemoteControlsBackup;
import com.qualevel.stbemu.gui.activities.SettingsBackup;
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.tvge.iptvstore.com.R;

import org.apache.commons.io.IOUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.inject.Inject;

import timber.log.Timber;

public class RestoreSettingsFragment extends Fragment {

    private final static Logger logger = Logger.forClass(RestoreSettingsFragment.class);
    private static final String className = RestoreSettingsFragment.class.getName();

    /**
     * One list row: the absolute path used for restoring, the bare file name, the readable time
     * text cut from the name, and the parent folder shown under it.
     */
    class BackupFile {
        String path;
        String fileName;
        String date;
        String folder;
    }

    class BackupFileAdapter extends ArrayAdapter<BackupFile> {
        final Context context;

        /**
         * Loads the archive list eagerly, so the list shows the directory as it was when the view
         * was created. If the directory can't be listed, the NullPointerException from
         * listBackupFiles is caught here and shown as the toast "Error: Directory list error", and
         * the adapter stays empty.
         */
        BackupFileAdapter(final Context context, final int resource) {
            super(context, resource);

            this.context = context;

            try {
                ArrayList<String> backupFilesList = listBackupFiles();
                ArrayList<BackupFile> list = new ArrayList<>();

                for (String strFileName : backupFilesList) {
                    logger.debug("Found zip archive " + strFileName);

                    File file = new File(strFileName);

                    BackupFile backupFile = new BackupFile();
                    backupFile.path = strFileName;
                    backupFile.fileName = file.getName();
                    backupFile.folder = file.getParentFile().getAbsolutePath();

                    // The date is cut from the path after the folder, the separator slash and the prefix.
                    String date = strFileName.substring(backupFile.folder.length() + 1 + "stbemu.backup-".length());
                    // For a path ending in /stbemu.backup-A-B_C.zip the substring is "A-B_C.zip",
                    // and the three replacements turn it into "A B:C".
                    date = date.replace("-", " ");
                    date = date.replace("_", ":");
                    date = date.replace(".zip", "");
                    backupFile.date = date;

                    list.add(backupFile);
                }

                addAll(list);
            } catch (NullPointerException ex) {
                ActionHelper.showToast(getContext(), "Error: " + ex.getMessage());
            }
        }

        @Override
        public View getView(final int position, final View convertView, final ViewGroup parent) {
            // Rows are recycled. A new row is inflated only when convertView is null, and its
            // holder is stored as the tag so reuse skips the findViewById lookups.
            View row = convertView;
            BackupFileViewHolder holder;

            if (row == null) {
                // The cast needs the adapter's context to be an Activity; the fragment passes
                // getContext(), which is its host.
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                row = inflater.inflate(R.layout.backup_file_item, parent, false);
                row.setClickable(true);

                holder = new BackupFileViewHolder();
                holder.nameView = (TextView) row.findViewById(R.id.backup_file_name);
                holder.dateView = (TextView) row.findViewById(R.id.backup_file_date);
                holder.pathView = (TextView) row.findViewById(R.id.backup_file_path);

                row.setTag(holder);
            } else {
                holder = (BackupFileViewHolder) row.getTag();
            }

            BackupFile file = this.getItem(position);

            holder.nameView.setText(file.fileName);
            holder.dateView.setText(file.date);
            holder.pathView.setText(file.folder);
            // The listener is set again on every bind because a recycled row may have shown a
            // different file before.
            row.setOnClickListener(v -> onBackupFileClicked(file, v));

            return row;
        }

        void onBackupFileClicked(final BackupFile backupFile, final View view) {
            showRestoreDialog(backupFile.path);
        }
    }

    private class BackupFileViewHolder {
        TextView nameView;
        TextView dateView;
        TextView pathView;
    }


    /**
     * Set by ButterKnife.bind in onCreateView and cleared to null by unbinder.unbind in
     * onDestroyView.
     */
    @BindView(R.id.backup_file_list)
    ListView mBackupFilesList;
    @BindView(R.id.select_files_title)
    TextView mSelectFilesTitle;

    private Unbinder unbinder;

    @Inject protected SettingsManager settingsManager;
    @Inject protected DatabaseSession database;

    /**
     * Injection runs in the constructor, so settingsManager and database are set before any
     * lifecycle callback uses them.
     */
    public RestoreSettingsFragment() {
        AppComponentHolder.getComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_restore_settings, container, false);

        unbinder = ButterKnife.bind(this, view);

        // Set content for backup files, found in the backups directory
        BackupFileAdapter adapter = new BackupFileAdapter(getContext(), 0);
        mBackupFilesList.setAdapter(adapter);
        mBackupFilesList.requestFocus();
        // Item clicks and the row's own click listener from getView both end in showRestoreDialog
        // with the same file path.
        mBackupFilesList.setOnItemClickListener((parent, v, position, id) -> onBackupItemSelected(parent, v, position, id));

        return view;
    }

    void onBackupItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
        logger.debug("OnItemClickListener: " + position);

        BackupFile backupFile = (BackupFile) parent.getItemAtPosition(position);
        showRestoreDialog(backupFile.path);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Zip entries are handled in archive order, each read whole into a string before dispatch.
     * Names other than the three known ones are logged and skipped. An IOException while opening
     * or reading ends the restore with only a log line and no dialog, and entries already applied
     * stay applied. The success dialog is shown whenever the loop finishes without an IOException,
     * even if the archive held none of the known entries.
     */
    private void restoreFromArchive(String archivePath) {
        try (ZipFile zipFile = new ZipFile(archivePath)){
            Gson serializer = new Gson();
            Enumeration<? extends ZipEntry> entries = zipFile.entries();

            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                Timber.d("unpacking entry: %s", entry.getName());
                String entryJson = IOUtils.toString(new BufferedInputStream(zipFile.getInputStream(entry)));

                switch (entry.getName()) {
                    case "settings.json":
                        restoreSettings2(serializer, entryJson);
                        break;
                    case "profiles.json":
                        restoreProfiles2(serializer, entryJson);
                        break;
                    case "remote_controls.json":
                        restoreRemoteControls2(serializer, entryJson);
                        break;
                    default:
                        Timber.d("Unknown entry name: %s", entry.getName());
                        break;
                }
            }
        } catch (IOException e) {
            Timber.e(e);
            return;
        }

        ActionHelper.showDialog(getActivity(), R.string.info_title, R.string.settings_and_profiles_restored_message, false);
    }

    /**
     * Settings live in the row with id 1. That row is loaded, every non-null field of the
     * backed-up settings is written over it, and the result is passed to insert. When the backup
     * has no settings object, the loaded row is passed to insert unchanged.
     */
    private void restoreSettings2(Gson jsonSerializer, String settingsJson) {
        Timber.d("restoreSettings()");
        SettingsBackup backup = jsonSerializer.fromJson(settingsJson, SettingsBackup.class);
        Timber.d("restoring settings with id: " + (backup.settings != null ? backup.settings.getId() : null));
        Timber.d("metadata: " + backup.metadata.toString());
        DatabaseHelper settings = database.findById(DatabaseHelper.class, 1L);

        if (backup.settings != null) {
            copyFields(backup.settings, settings);
        }

        database.insert(settings);
    }

    /**
     * Reflectively copies each field declared directly on the source's runtime class, skipping
     * null values, so null fields in a backup leave the target's values as they were. Inherited
     * fields are not visited. The two runtime classes must match exactly, or nothing is copied. An
     * access failure on one field is logged and the other fields are still copied.
     */
    private <T> void copyFields(T from, T to) {
        if (!from.getClass().equals(to.getClass())) {
            Timber.e("copyFrom: Source class and target class should match!");
            return;
        }

        for (Field field : from.getClass().getDeclaredFields()) {
            field.setAccessible(true);
            try {
                final Object v1 = field.get(from);
                if (v1 != null) {
                    field.set(to, v1);
                }
            } catch (IllegalAccessException e) {
                Timber.e(e);
            }
        }
    }

    private void restoreProfiles2(Gson jsonSerializer, String profilesJson) {
        Timber.d("restoreProfiles()");
        ProfilesBackup profilesBackup = jsonSerializer.fromJson(profilesJson, ProfilesBackup.class);

        Timber.d("restoring profiles");
        Timber.d("metadata: %s", profilesBackup.metadata);
        for (Profile profile : profilesBackup.profiles) {
            Timber.d("Restoring profile %s", profile.getName());
            // Clearing the id makes copyFields skip it, so the target's id is never overwritten by
            // the backed-up one.
            profile.setId((Long)null);
            // Profiles are matched by name. A backed-up profile whose name already exists
            // overwrites that profile's non-null fields and replaces its portal data.
            Profile oldProfile = database.findWhere(Profile.class, DBProfileDao.Properties.Name.eq(profile.getName()));
            if (oldProfile != null) {
                copyFields(profile, oldProfile);
                restoreProfileData(oldProfile);
                Timber.d("    -> profile exists, rewriting");
                database.insert(oldProfile);
            } else {
                Timber.d("    -> profile.doesn't exits. Creating a new one with this ID.");

                // A missing profile is created through SettingsManager and then filled from the
                // backup. If saving hits a constraint violation, it is logged and portal data is
                // still restored for the new object.
                Profile newProfile = settingsManager.createProfile((String) null);
                copyFields(profile, newProfile);

                try {
                    database.save(newProfile);
                } catch (SQLiteConstraintException ex) {
                    Timber.w("Profile %s  already exists. Skipping", profile);
                }

                restoreProfileData(newProfile);
            }
        }

        // Apply migration
        try {
            // Archives whose app_version metadata is below this threshold get the model and
            // firmware migration run on the database. Any exception raised here is logged, and the
            // restore carries on.
            Long backupAppVersion = profilesBackup.metadata.get("app_version").getAsLong();
            if (backupAppVersion < 10080000) {
                MigrationOpenHelper.migrateStbModelsAndFirmware(database.getDaoSession());
                // The SQL rewrite bypasses the session, so cached entities are dropped.
                database.flush();
            }
        } catch (Exception ex) {
            Timber.e(ex);
        }
    }

    /**
     * Deletes every PortalData row carrying this profile's id, then inserts each of the profile's
     * portals with a cleared id and this profile's id, so the restored portals get new row ids.
     * With a null id the delete is skipped and the portals are inserted with a null profile id. A
     * failure partway through is logged, and the earlier inserts stay in place.
     */
    private void restoreProfileData(Profile profile) {
        final Long profileId = profile.getId();
        Timber.d("Restoring profile data for profile %d", profileId);

        if (profile.getId() != null) {
            Timber.d("Removing old data");
            database.deleteAll(((org.greenrobot.greendao.query.QueryBuilder) database.observeAll(PortalData.class).b())
                    .where(DBPortalDataDao.Properties.ProfileId.eq(profileId))
                    .list());
        }

        try {
            for (PortalData data : profile.getPortals()) {
                data.setId(null);
                data.setProfileId(profileId);

                Timber.d("Inserting data: %s", data);
                database.insert(data);
            }
        } catch (Exception ex) {
            Timber.e(ex);
        }
    }

    /**
     * The whole replacement runs inside a single runInTx call. Constraint violations that escape
     * are only reported to Crashlytics. Any other failure is also logged and shown to the user as
     * a warning dialog.
     */
    private void restoreRemoteControls2(Gson jsonSerializer, String remoteControlsJson) {
        Timber.d("restoreRemoteControls()");
        RemoteControlsBackup remoteControlsBackup = jsonSerializer.fromJson(remoteControlsJson, RemoteControlsBackup.class);

        try {
            database.getSchema().runInTx(() -> applyRemoteControls(remoteControlsBackup));
        } catch (SQLiteConstraintException ex) {
            Crashlytics.getInstance().core.logException(ex);
        } catch (Exception ex) {
            Timber.e(ex);
            Crashlytics.getInstance().core.logException(ex);
            ActionHelper.showDialog(getContext(), R.string.warning_title, R.string.error_cannot_restore_remote_controls_message, false);
        }
    }

    /**
     * Both tables are emptied first, key entries before the controls they reference, so the backup
     * replaces the stored controls rather than merging with them. Each control is saved to get its
     * new id, and each of its keys is pointed at that id before being saved. A control whose save
     * returns null gets no keys.
     */
    void applyRemoteControls(RemoteControlsBackup remoteControlsBackup) {
        // Flush remote controls
        database.clearTable(RemoteKeyEntry.class);
        database.clearTable(RemoteControl.class);

        for (RemoteControlBackup remoteControlBackup : remoteControlsBackup.remoteControls) {
            RemoteControl remoteControl = new RemoteControl();
            Timber.d("Restoring remote control %s", remoteControlBackup.name);

            remoteControl.setName(remoteControlBackup.name);
            Long rcId = database.save(remoteControl);

            if (rcId == null) {
                Timber.d("Remote control not saved. Skipping adding keys.");
                continue;
            }

            for (RemoteKeyEntry key : remoteControlBackup.keys) {
                try {
                    key.setRemoteControlId(rcId);
                    database.save(key);
                } catch (SQLiteConstraintException ex) {
                    // A duplicate key is skipped with a toast that names it as "(name: code)", and
                    // the remaining keys are still saved.
                    ActionHelper.showToast(
                            getContext(),
                            String.format(
                                    getString(R.string.skip_restore_rc_key_already_exists_message),
                                    "(" + key.getKeyName() + ": " + key.getKeyCode() + ")"
                            )
                    );
                }
            }
        }
    }

    /**
     * Keeps only names that start with "stbemu.backup-" and end with ".zip", returned as absolute
     * paths in listFiles order. listFiles returns null for a missing or unreadable directory, and
     * the resulting NullPointerException is rethrown with the message "Directory list error" for
     * the adapter to show.
     */
    private ArrayList<String> listBackupFiles() throws NullPointerException {
        ArrayList<String> archiveFiles = new ArrayList<>();
        String folder = SaveRestoreSettingsActivity.getBackupDirectory();
        File backupDir = new File(folder);

        try {
            logger.debug("Folder: " + backupDir.getAbsolutePath());

            for (final File file : backupDir.listFiles()) {
                String fileName = file.getName();

                if (fileName.startsWith("stbemu.backup-") && fileName.endsWith(".zip")) {
                    archiveFiles.add(file.getAbsolutePath());
                }
            }
        } catch (NullPointerException ex) {
            ex.printStackTrace();
            throw new NullPointerException("Directory list error");
        }

        return archiveFiles;
    }

    /**
     * OK runs the restore directly in the dialog callback; Cancel only dismisses the dialog.
     */
    private void showRestoreDialog(final String fileName) {
        AlertDialog adb = (new AlertDialog.Builder(getActivity())).create();
        adb.setTitle(getString(R.string.info_title));
        adb.setMessage(getString(R.string.question_restore_settings_message));
        adb.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.btn_ok), (di, which) -> onRestoreConfirmed(fileName, di, which));
        adb.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.btn_cancel), (di, which) -> di.dismiss());

        adb.show();
    }

    void onRestoreConfirmed(String fileName, DialogInterface di, int which) {
        restoreFromArchive(fileName);
    }
}
