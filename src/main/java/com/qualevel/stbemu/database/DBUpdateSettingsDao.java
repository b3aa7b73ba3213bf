/*
 * Maps the update_settings table to DbSchedule objects for greenDAO. Properties lists its eight
 * columns at positions 0 to 7, and createTable and dropTable build or drop the table.
 */
package com.qualevel.stbemu.database;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "update_settings" (DbSchedule).
 */
public class DBUpdateSettingsDao extends EntityDao<DbSchedule>
{

    /**
     * The name dropTable uses to drop the table.
     */
    public static final String TABLENAME = "update_settings";

    /**
     * Properties of entity DbSchedule.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties
    {
        public static final Property Id = p(0, Long.class, "id");
        /**
         * Every column here uses a boxed type (Boolean, Long or String), so each one can hold
         * null.
         */
        public static final Property AutoCheckUpdates = p(1, Boolean.class, "auto_check_updates");
        /**
         * The two check timestamps are boxed Long columns.
         */
        public static final Property LastCheckTimestamp = p(2, Long.class, "last_check_timestamp");
        public static final Property NextCheckTimestamp = p(3, Long.class, "next_check_timestamp");
        public static final Property UseRoot = p(4, Boolean.class, "use_root");
        public static final Property AutoUpdateEnabled = p(5, Boolean.class, "auto_update_enabled");
        /**
         * The install days and time are kept as Strings, not as numbers.
         */
        public static final Property DaysToInstall = p(6, String.class, "days_to_install");
        public static final Property TimeToInstall = p(7, String.class, "time_to_install");
    }

    public DBUpdateSettingsDao(DaoConfig config, DaoSession daoSession)
    {
        // Passes DbSchedule.class so the base class knows which entity it reads and writes.
        super(config, daoSession, DbSchedule.class);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists)
    {
        // Builds the table from this class, with no index statement.
        createTable(db, ifNotExists, DBUpdateSettingsDao.class);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists)
    {
        dropTable(db, ifExists, TABLENAME);
    }
}
