package com.qualevel.stbemu.database;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "portal_data" (PortalData).
 */
public class DBPortalDataDao extends EntityDao<PortalData>
{

    public static final String TABLENAME = "portal_data";

    /**
     * Properties of entity PortalData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties
    {
        public static final Property Id = p(0, Long.class, "id");
        public static final Property ProfileId = p(1, Long.class, "profileId", "PROFILE_ID");
        /**
         * Type and Key map to the TAG and NAME columns, the names the index below uses.
         */
        public static final Property Type = p(2, String.class, "type", "TAG");
        public static final Property Key = p(3, String.class, "key", "NAME");
        public static final Property Value = p(4, String.class, "value");
    }

    public DBPortalDataDao(DaoConfig config, DaoSession daoSession)
    {
        super(config, daoSession, PortalData.class);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists)
    {
        // The index covers PROFILE_ID, TAG and NAME, in that order, the three columns every
        // DbSettings lookup filters on.
        createTable(db, ifNotExists, DBPortalDataDao.class, "profile_name_tag ON \"portal_data\" (\"PROFILE_ID\" ASC,\"TAG\" ASC,\"NAME\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists)
    {
        dropTable(db, ifExists, TABLENAME);
    }
}
