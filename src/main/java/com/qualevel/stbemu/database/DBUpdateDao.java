package com.qualevel.stbemu.database;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "updates" (UpdateInfo).
 */
public class DBUpdateDao extends EntityDao<UpdateInfo>
{

    public static final String TABLENAME = "updates";

    /**
     * Properties of entity UpdateInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties implements Aliases
    {
        /**
         * Ordinals run 0 to 8. The aliases below add none, since they are not declared in this
         * class.
         */
        public static final Property Id = p(0, Long.class, "id");
        public static final Property Version = p(1, int.class, "version");
        public static final Property Name = p(2, String.class, "name");
        public static final Property Flavor = p(3, String.class, "flavor");
        public static final Property Platforms = p(4, String.class, "platforms");
        public static final Property Size = p(5, int.class, "size");
        public static final Property Hash = p(6, String.class, "hash");
        public static final Property Notified = p(7, boolean.class, "notified");
        public static final Property Hidden = p(8, boolean.class, "hidden");
    }

    /** Second names callers use for a column (not declared in Properties, where greenDAO would count them twice). */
    public interface Aliases
    {
        /**
         * Each alias is the same Property object as its target, so VersionCode filters version,
         * PackageName filters flavor and Ignored filters hidden. Properties inherits all three
         * through Aliases.
         */
        Property VersionCode = Properties.Version;
        Property PackageName = Properties.Flavor;
        Property Ignored = Properties.Hidden;
    }

    public DBUpdateDao(DaoConfig config, DaoSession daoSession)
    {
        super(config, daoSession, UpdateInfo.class);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists)
    {
        createTable(db, ifNotExists, DBUpdateDao.class);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists)
    {
        dropTable(db, ifExists, TABLENAME);
    }
}
