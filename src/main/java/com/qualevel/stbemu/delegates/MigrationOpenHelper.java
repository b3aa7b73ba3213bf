/*
 * Upgrades the app's greenDAO SQLite schema one version at a time. The constructor maps each
 * target version to a migration, and onUpgrade walks from oldVersion + 1 up to newVersion, handing
 * each entry to com.b.a.h_2 along with an UpdateConsumer built from this helper, the database and
 * the version. applyMigration runs a migration in a transaction that commits only when the
 * migration returns true. The static helpers change tables and rows with raw ALTER TABLE, UPDATE
 * and index statements, and addColumn builds ALTER statements from a ColumnDef whose default value
 * also picks the SQL type.
 */
package com.qualevel.stbemu.delegates;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.qualevel.stbemu.database.DBProfileChannelDao;
import com.qualevel.stbemu.database.DBUpdateDao;
import com.qualevel.stbemu.database.DBUpdateNewsDao;
import com.qualevel.stbemu.database.DBUpdateSettingsDao;
import com.qualevel.stbemu.database.DaoMaster;
import com.qualevel.stbemu.exception.AppException;
import com.qualevel.stbemu.profile.aurahd.AuraHdVideoProfile;
import com.qualevel.stbemu.devices.mag200.Mag200Registry;
import com.qualevel.stbemu.devices.mag245.Mag245Registry;
import com.qualevel.stbemu.devices.mag250.Mag250Registry;
import com.qualevel.stbemu.devices.mag254.Mag254Registry;
import com.qualevel.stbemu.devices.mag255.Mag255Registry;
import com.qualevel.stbemu.q.a.b.mag260.Mag260Device;
import com.qualevel.stbemu.q.a.b.mag270.Mag270Device;
import com.qualevel.stbemu.q.a.b.mag275.Mag275Device;

import org.greenrobot.greendao.database.Database;

import java.util.LinkedHashMap;
import java.util.Locale;

import timber.log.Timber;

public class MigrationOpenHelper extends DaoMaster.OpenHelper {

    /**
     * Maps a schema version to a migration function that returns whether it succeeded; onUpgrade
     * looks entries up by key, so insertion order does not decide which one runs.
     */
    private LinkedHashMap<Integer, com.annimon.stream.function.Function<Database, Boolean>> migrations = new LinkedHashMap<>();

    /**
     * Versions 10 and 11 get no entry, so migrations.get returns null for them when an upgrade
     * crosses those versions.
     */
    public MigrationOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
        migrations.put(2, CacheIndexMigration.getInstance());          //v2

        migrations.put(3, SoftKeyboardImColumnMigration.getInstance());          //v3
        migrations.put(4, SettingsUpdateTablesMigration.getInstance());          //v4
        migrations.put(5, KeyboardColumnsMigration.getInstance());          //v5
        migrations.put(6, MacSeedNetInterfaceColumnMigration.getInstance());          //v6
        migrations.put(7, IjkPlayerColumnsMigration.getInstance());          //v7
        migrations.put(8, BrowserScalingMethodColumnMigration.getInstance());          //v8

        migrations.put(9, EntityMapFunction.getInstance());          //v9
        migrations.put(12, EntityTransformFunction.getInstance());   //v12

        migrations.put(13, ApplyCssPatchesColumnMigration.getInstance());         //v13
        migrations.put(14, PasswordProtectionColumnMigration.getInstance());         //v14
        migrations.put(15, TempDirAndPortalIndexMigration.getInstance());         //v15
        migrations.put(16, CreatedByUserColumnMigration.getInstance());         //v16
    }

    /**
     * Adds the profile player columns, then rewrites model and firmware data; addPlayerColumns
     * returns true whenever it returns normally, so the && always reaches the data step.
     */
    static Boolean addPlayerColumnsAndMigrateData(Database db) {
        return addPlayerColumns(db) && migrateStbModelsAndFirmware(db);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion);
        // Every intermediate version is applied in order: upgrading from 5 to 9 runs steps 6, 7, 8
        // and 9, so each migration runs on the columns the earlier ones added.
        if (oldVersion < newVersion) {
            for (int i = oldVersion + 1; i <= newVersion; i++) {
                Timber.i("Applying migration for schema version %d", i);
                // Each looked-up entry, which may be null, is passed to com.b.a.h_2.b and given a
                // consumer carrying this helper, the database and the step number i.
                com.b.a.h_2.b(migrations.get(i)).a(UpdateConsumer.create(this, db, i));
            }
        } else {
            // Walks down from oldVersion to newVersion + 1, and only version 4 does anything: it
            // drops the three update tables with IF EXISTS. Going from 5 to 3 visits 5 and 4 and
            // drops them at 4; equal versions run nothing.
            for (int i = oldVersion; i > newVersion; i--) {
                switch (i) {
                    case 4:
                        DBUpdateNewsDao.dropTable(db, true);
                        DBUpdateDao.dropTable(db, true);
                        DBUpdateSettingsDao.dropTable(db, true);
                        break;
                }
            }
        }
    }

    /**
     * Takes an untyped Function and runs it as one transaction tagged with the given version.
     */
    void applyMigration(Database db, int version, com.annimon.stream.function.Function migration) {
        runInTransaction(db, migration, version);
    }

    /**
     * SQLite commits on endTransaction only if setTransactionSuccessful was called, so a migration
     * that returns false has all its statements rolled back, and only the version is logged.
     */
    private void runInTransaction(Database db, com.annimon.stream.function.Function<Database, Boolean> migration, int version) {
        db.beginTransaction();
        if (migration.apply(db)) {
            db.setTransactionSuccessful();
        } else {
            Timber.e("Transaction is not successful for migration %d", version);
        }
        db.endTransaction();
    }

    /**
     * Any attempt to open the database with a lower version than the stored one ends here in a
     * RuntimeException, after both versions are logged.
     */
    @Override
    public void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        Timber.e("Can't downgrade database from version %d to %d", oldVersion, newVersion);
        throw new RuntimeException("Cannot downgrade database");
    }

    /**
     * Adds the two network cache columns to settings, then replaces the long-press index on
     * rc_keys with a unique index over remote control, key and long-press flag.
     */
    static boolean addCacheColumnsAndRcKeyIndex(Database db) {
        ////Settings
        try {
            Timber.d("Trying to insert missing columns into settings (if not exist)");
            db.execSQL("ALTER TABLE settings ADD COLUMN NETWORK_ENABLE_CACHE INTEGER default 1;");
            db.execSQL("ALTER TABLE settings ADD COLUMN NETWORK_CACHE_SIZE INTEGER default 20480;");
        } catch (Exception e){
        }

        Timber.d("Dropping old unique index on RcKey");
        db.execSQL("DROP INDEX IF EXISTS IDX_rc_keys_KEY_IS_LONG_PRESS");

        Timber.d("Creating unique index on RcKey");
        // Has no IF NOT EXISTS, so it throws if the index already exists or if rc_keys holds two
        // rows with the same remote control, key and long-press triple.
        db.execSQL("CREATE UNIQUE INDEX IDX_rc_keys_REMOTE_CONTROL_ID_KEY_IS_LONG_PRESS ON rc_keys (\"REMOTE_CONTROL_ID\",\"KEY\",\"IS_LONG_PRESS\");");
        return true;
    }

    /**
     * ALTER TABLE ADD COLUMN throws if the column already exists, and this helper lets that
     * exception propagate instead of returning false.
     */
    static boolean addSoftKeyboardImColumn(Database db) {
        db.execSQL("ALTER TABLE settings ADD COLUMN SOFT_KEYBOARD_IM INTEGER DEFAULT 0;");
        return true;
    }

    /**
     * Passing true to createTable adds IF NOT EXISTS, so running this again leaves existing update
     * tables and their rows untouched.
     */
    static boolean createSettingsUpdateTables(Database db) {
        DBUpdateSettingsDao.createTable(db, true);
        DBUpdateDao.createTable(db, true);
        DBUpdateNewsDao.createTable(db, true);
        return true;
    }

    /**
     * Along with the keyboard settings this also adds five IJK player columns; KEYBOARD_LANGUAGES
     * defaults to a colon-separated list with eng as the active language.
     */
    static boolean addKeyboardColumns(Database db) {
        db.execSQL("ALTER TABLE settings ADD COLUMN KEYBOARD_TYPE INTEGER default 0;");
        db.execSQL("ALTER TABLE settings ADD COLUMN KEYBOARD_POS TEXT default \"default\";");
        db.execSQL("ALTER TABLE settings ADD COLUMN KEYBOARD_LANGUAGES TEXT default \"eng:rus:ukr\";");
        db.execSQL("ALTER TABLE settings ADD COLUMN KEYBOARD_ACTIVE_LANGUAGE TEXT default \"eng\";");
        db.execSQL("ALTER TABLE settings ADD COLUMN KEYBOARD_SHOW_FOCUS INTEGER default 1;");
        db.execSQL("ALTER TABLE settings ADD COLUMN KEYBOARD_SIZE INTEGER default 0;");
        db.execSQL("ALTER TABLE settings ADD COLUMN IJK_USE_MEDIACODEC INTEGER default 1;");
        db.execSQL("ALTER TABLE settings ADD COLUMN IJK_MEDIACODEC_AUTO_ROTATE INTEGER default 0;");
        db.execSQL("ALTER TABLE settings ADD COLUMN IJK_FRAME_DROP INTEGER default 1;");
        db.execSQL("ALTER TABLE settings ADD COLUMN IJK_OPENSLES_ENABLED INTEGER default 1;");
        db.execSQL("ALTER TABLE settings ADD COLUMN IJK_PIXEL_FORMAT TEXT default \"\";");
        return true;

    }

    static boolean addMacSeedNetInterfaceColumn(Database db) {
        db.execSQL("ALTER TABLE profiles ADD COLUMN MAC_SEED_NET_INTERFACE TEXT default \"\";");
        return true;
    }

    /**
     * Adds eight IJK player columns to settings; if one ALTER throws, none of the statements after
     * it run.
     */
    static boolean addIjkPlayerColumns(Database db) {
        db.execSQL("ALTER TABLE settings ADD COLUMN IJK_MAX_FPS INTEGER default 0;");
        db.execSQL("ALTER TABLE settings ADD COLUMN IJK_SAFE_MODE INTEGER default -1;");
        db.execSQL("ALTER TABLE settings ADD COLUMN IJK_ANALYZE_DURATION INTEGER default 2000000;");
        db.execSQL("ALTER TABLE settings ADD COLUMN IJK_PROBE_SIZE INTEGER default 4096;");
        db.execSQL("ALTER TABLE settings ADD COLUMN IJK_FFLAGS TEXT default \"\";");
        db.execSQL("ALTER TABLE settings ADD COLUMN IJK_USER_AGENT TEXT default \"ijkplayer\";");
        db.execSQL("ALTER TABLE settings ADD COLUMN IJK_AUTO_CONVERT INTEGER default 1;");
        db.execSQL("ALTER TABLE settings ADD COLUMN IJK_INF_BUFFER INTEGER default 0;");
        return true;
    }

    static boolean addBrowserScalingMethodColumn(Database db) {
        db.execSQL("ALTER TABLE settings ADD COLUMN BROWSER_SCALING_METHOD INTEGER default 0;");
        return true;
    }

    static boolean addRecommendationsAndScreenshotColumns(Database db) {
        db.execSQL("ALTER TABLE settings ADD COLUMN RECOMMENDATIONS_SERVICE_ENABLED INTEGER default 1;");
        db.execSQL("ALTER TABLE profiles ADD COLUMN SCREENSHOT TEXT default NULL;");
        return true;
    }

    /**
     * All ten profile columns are added before the profile-channel table. Only SQLiteException is
     * caught, so the first failing ALTER skips everything after it, table creation included, and
     * the method still returns true.
     */
    static boolean addPlayerColumns(Database db) {
        try {
            db.execSQL("ALTER TABLE profiles ADD COLUMN USE_EXTENDED_MAG_API INTEGER default 0;");
            db.execSQL("ALTER TABLE profiles ADD COLUMN FIRMWARE TEXT default \"generic\";");
            db.execSQL("ALTER TABLE profiles ADD COLUMN MEDIA_PLAYER TEXT default \"\";");
            db.execSQL("ALTER TABLE profiles ADD COLUMN MEDIA_PLAYER_PER_CHANNEL INTEGER default 0;");
            db.execSQL("ALTER TABLE profiles ADD COLUMN CHANNEL_MEDIA_PLAYER TEXT default \"\";");
            db.execSQL("ALTER TABLE profiles ADD COLUMN SHOW_PLAYER_NAME INTEGER default 0;");
            db.execSQL("ALTER TABLE profiles ADD COLUMN DEVICE_ID2 TEXT default \"\";");
            db.execSQL("ALTER TABLE profiles ADD COLUMN DEVICE_SIGNATURE TEXT default \"\";");
            db.execSQL("ALTER TABLE profiles ADD COLUMN DEVICE_CUSTOM_DEV_ID2 TEXT default \"\";");
            db.execSQL("ALTER TABLE profiles ADD COLUMN USE_ALT_STALKER_AUTH_DIALOG INTEGER default 0;");
            DBProfileChannelDao.createTable(db, true);
        } catch (SQLiteException e) {
            Timber.e(e);
        }
        return true;
    }

    /**
     * Rewrites stored player and STB model class names into short keys. The inner try lets the
     * video-module rewrite fail without stopping the model and firmware updates, and any later
     * SQLiteException is logged while the method still returns true.
     */
    public static boolean migrateStbModelsAndFirmware(Database db) {
        try {
            Timber.d("Updating DB data to version 12");
            try {
                db.execSQL("UPDATE settings set VIDEO_MODULE = \"exo\" where VIDEO_MODULE = \"com.qualevel.stbemu.video.ExoPlayer\"");
                db.execSQL("UPDATE settings set VIDEO_MODULE = \"ijk\" where VIDEO_MODULE = \"com.qualevel.stbemu.video.IjkPlayer\"");
                db.execSQL("UPDATE settings set VIDEO_MODULE = \"internal\" where VIDEO_MODULE = \"com.qualevel.stbemu.video.MainVideoPlayer\"");
                db.execSQL("UPDATE settings set VIDEO_MODULE = \"exo\" where VIDEO_MODULE = \"com.qualevel.stbemu.video.ExternalVideoPlayer\"");
                // Copies the already rewritten VIDEO_MODULE of one settings row into MEDIA_PLAYER
                // of every profile, so it must come after the four rewrites above.
                db.execSQL("UPDATE profiles SET MEDIA_PLAYER = (select VIDEO_MODULE from settings limit 1);");
            } catch (Exception e) {
                Timber.e(e);
            }

            // Each update matches an old class name, writes the key from the registry or device
            // class inside double quotes, and resets FIRMWARE to generic.
            db.execSQL("UPDATE profiles set STB_MODEL=\"" + Mag200Registry.getModelKey() + "\", FIRMWARE=\"generic\" where STB_MODEL = \"com.qualevel.stbemu.stbapi.mag.mag200.Mag200ApiBase\"");
            db.execSQL("UPDATE profiles set STB_MODEL=\"" + Mag245Registry.getModelKey() + "\", FIRMWARE=\"generic\" where STB_MODEL = \"com.qualevel.stbemu.stbapi.mag.mag245.Mag245ApiBase\"");
            db.execSQL("UPDATE profiles set STB_MODEL=\"" + Mag250Registry.getModelKey() + "\", FIRMWARE=\"generic\" where STB_MODEL = \"com.qualevel.stbemu.stbapi.mag.mag250.Mag250ApiBase\"");
            db.execSQL("UPDATE profiles set STB_MODEL=\"" + Mag254Registry.getModelKey() + "\", FIRMWARE=\"generic\" where STB_MODEL = \"com.qualevel.stbemu.stbapi.mag.mag254.Mag254ApiBase\"");
            db.execSQL("UPDATE profiles set STB_MODEL=\"" + Mag255Registry.getModelKey() + "\", FIRMWARE=\"generic\" where STB_MODEL = \"com.qualevel.stbemu.stbapi.mag.mag255.Mag255ApiBase\"");
            db.execSQL("UPDATE profiles set STB_MODEL=\"" + Mag260Device.familyKey() + "\", FIRMWARE=\"generic\" where STB_MODEL = \"com.qualevel.stbemu.stbapi.mag.mag260.Mag260ApiBase\"");
            db.execSQL("UPDATE profiles set STB_MODEL=\"" + Mag270Device.familyKey() + "\", FIRMWARE=\"generic\" where STB_MODEL = \"com.qualevel.stbemu.stbapi.mag.mag270.Mag270ApiBase\"");
            db.execSQL("UPDATE profiles set STB_MODEL=\"" + Mag275Device.familyKey() + "\", FIRMWARE=\"generic\" where STB_MODEL = \"com.qualevel.stbemu.stbapi.mag.mag275.Mag275ApiBase\"");

            db.execSQL("UPDATE profiles set STB_MODEL=\"" + AuraHdVideoProfile.getProfileKey() + "\", FIRMWARE=\"generic\" where STB_MODEL = \"com.qualevel.stbemu.stbapi.mag.auraHD.AuraHDApiBase\"");

            // Sets FIRMWARE from IMAGE_VERSION after the model updates: "216" gets the named
            // firmware unless it is already custom, "218" is left alone, and any other value, such
            // as "300", becomes custom. A NULL IMAGE_VERSION makes both comparisons NULL, so those
            // rows are left alone.
            db.execSQL("UPDATE profiles SET FIRMWARE = \"mag-250-0.2.16-234\" where IMAGE_VERSION = \"216\" and FIRMWARE != \"custom\"");
            db.execSQL("UPDATE profiles SET FIRMWARE = \"custom\" where IMAGE_VERSION != \"216\" and IMAGE_VERSION != \"218\"");
        } catch (SQLiteException e) {
            Timber.e(e);
        }
        return true;
    }

    /**
     * Only AppException, raised for an unsupported default type, becomes false; SQL errors from
     * the ALTER propagate. The result is an APPLY_CSS_PATCHES TEXT column whose default is the
     * stylesheet name.
     */
    static boolean addApplyCssPatchesColumn(Database db) {
        try {
            addColumn(db, "profiles", new ColumnDef<>("apply_css_patches", "stalker_input_patch.css"));
            return true;
        } catch (AppException e) {
            Timber.e(e);
            return false;
        }
    }

    /**
     * Catches every exception and returns false, so under runInTransaction a failed ALTER is
     * rolled back; the false default becomes INTEGER default 0.
     */
    static boolean addPasswordProtectionColumn(Database db) {
        boolean success = false;
        try {
            addColumn(db, "settings", new ColumnDef<>("settings_password_protection", false));
            success = true;
        } catch (Exception e) {
            Timber.e(e);
        }
        return success;
    }

    /**
     * Adds TEMP_DIR_FOR_UPDATES, then empties portal_data before adding TAG and a unique index
     * over profile, tag and name. With no rows left, building the index cannot fail on duplicates,
     * which the shared empty TAG default would otherwise create.
     */
    static boolean addTempDirAndPortalIndex(Database db) {
        boolean success = false;
        try {
            addColumn(db, "settings", new ColumnDef<>("TEMP_DIR_FOR_UPDATES", ""));
            db.execSQL("delete from portal_data");
            addColumn(db, "portal_data", new ColumnDef<>("TAG", ""));
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS profile_name_tag ON portal_data (\"PROFILE_ID\" ASC,\"TAG\" ASC,\"NAME\" ASC);");
            success = true;
        } catch (Exception e) {
            Timber.e(e);
        }
        return success;
    }

    static boolean addCreatedByUserColumn(Database db) {
        boolean success = false;
        try {
            // Existing profile rows all read 0 in the new INTEGER column.
            addColumn(db, "profiles", new ColumnDef<>("CREATED_BY_USER", 0));
            success = true;
        } catch (Exception e) {
            Timber.e(e);
        }
        return success;
    }

    /**
     * Builds the ALTER statement from the default value: ("settings_password_protection", false)
     * gives ALTER TABLE settings ADD COLUMN SETTINGS_PASSWORD_PROTECTION INTEGER default 0.
     * Locale.ROOT makes the upper-casing the same on every device locale, and the table name is
     * used as given.
     */
    private static <T> void addColumn(Database db, String tableName, ColumnDef<T> column) throws AppException {
        T value = column.value;
        String sql = "ALTER TABLE " + tableName + " ADD COLUMN " + column.name.toUpperCase(Locale.ROOT) + " " + sqlTypeOf(value) + " default " + sqlValueOf(value);
        db.execSQL(sql);
    }

    /**
     * String maps to TEXT and Boolean or Integer to INTEGER. Any other type throws AppException
     * before any SQL runs, and so does null, because instanceof is false for null.
     */
    private static <T> String sqlTypeOf(T value) throws AppException {
        String type;
        if (value instanceof String) {
            type = "TEXT";
        } else if (value instanceof Boolean || value instanceof Integer) {
            type = "INTEGER";
        } else {
            throw new AppException("DB type for value " + value + " not registered!");
        }

        return type;
    }

    /**
     * Renders the default literal: a String goes inside double quotes, so "" becomes a pair of
     * quotes; true and false become 1 and 0; an Integer is written in decimal.
     */
    private static <T> String sqlValueOf(T value) throws AppException {
        String s;

        if (value instanceof String) {
            s = "\"" + value + "\"";
        } else if (value instanceof Boolean) {
            s = (Boolean) value ? "1" : "0";
        } else if (value instanceof Integer) {
            s = value.toString();
        } else {
            throw new AppException("DB type for value " + value + " not found");
        }

        return s;
    }

    /**
     * Pairs a column name with its default value; the runtime type of that value picks both the
     * SQL type and the literal.
     */
    static class ColumnDef<T> {
        String name;
        T value;

        ColumnDef(String name, T value) {
            this.name = name;
            this.value = value;
        }
    }
}
