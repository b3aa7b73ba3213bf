package com.qualevel.stbemu.database;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "remote_controls" (RemoteControl).
 */
public class DBRemoteControlDao extends EntityDao<RemoteControl>
{

    public static final String TABLENAME = "remote_controls";

    /**
     * Properties of entity RemoteControl.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties
    {
        /**
         * Ordinals run 0 to 2 in column order, and a new property takes 3.
         */
        public static final Property Id = p(0, Long.class, "id");
        public static final Property Name = p(1, String.class, "name");
        public static final Property Descriptor = p(2, String.class, "descriptor");
    }

    public DBRemoteControlDao(DaoConfig config, DaoSession daoSession)
    {
        super(config, daoSession, RemoteControl.class);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists)
    {
        // No index clause is passed here, unlike portal_data and rc_keys.
        createTable(db, ifNotExists, DBRemoteControlDao.class);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists)
    {
        dropTable(db, ifExists, TABLENAME);
    }
}
