package com.qualevel.stbemu.database;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "rc_keys" (RemoteKeyEntry).
 */
public class DBRcKeyDao extends EntityDao<RemoteKeyEntry>
{

    public static final String TABLENAME = "rc_keys";

    /**
     * Properties of entity RemoteKeyEntry.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties implements Aliases
    {
        public static final Property Id = p(0, Long.class, "id");
        /**
         * KeyCode is stored in the KEY column and LongPress in IS_LONG_PRESS, the names the index
         * below uses.
         */
        public static final Property KeyCode = p(1, Integer.class, "keyCode", "KEY");
        public static final Property Action = p(2, String.class, "action");
        public static final Property LongPress = p(3, boolean.class, "longPress", "IS_LONG_PRESS");
        public static final Property Hidden = p(4, boolean.class, "hidden");
        public static final Property RemoteControlId = p(5, Long.class, "remoteControlId", "REMOTE_CONTROL_ID");
    }

    /** Second names callers use for a column (not declared in Properties, where greenDAO would count them twice). */
    public interface Aliases
    {
        /**
         * This is the same Property object as RemoteControlId. Properties inherits it through the
         * interface, so a query on either name filters REMOTE_CONTROL_ID.
         */
        Property RcId = Properties.RemoteControlId;
    }

    public DBRcKeyDao(DaoConfig config, DaoSession daoSession)
    {
        super(config, daoSession, RemoteKeyEntry.class);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists)
    {
        // One index entry per remote, key code and press kind, in that order.
        createTable(db, ifNotExists, DBRcKeyDao.class, "IDX_rc_keys_REMOTE_CONTROL_ID_KEY_IS_LONG_PRESS ON \"rc_keys\" (\"REMOTE_CONTROL_ID\" ASC,\"KEY\" ASC,\"IS_LONG_PRESS\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists)
    {
        dropTable(db, ifExists, TABLENAME);
    }
}
