package com.qualevel.stbemu.database;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "profile_channels" (ProfileChannel).
 */
public class DBProfileChannelDao extends EntityDao<ProfileChannel>
{

    public static final String TABLENAME = "profile_channels";

    /**
     * Properties of entity ProfileChannel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties
    {
        /**
         * Ordinals run 0 to 4 in column order with no gaps, and a new property takes the next
         * number.
         */
        public static final Property Id = p(0, Long.class, "id");
        /**
         * Where a fourth argument is given it is the SQL column name, as the portal_data and
         * rc_keys indexes show.
         */
        public static final Property ProfileId = p(1, Long.class, "profileId", "PROFILE_ID");
        public static final Property ChannelId = p(2, Integer.class, "channelId", "CHANNEL_ID");
        public static final Property ServiceId = p(3, Integer.class, "serviceId", "SERVICE_ID");
        public static final Property PlayerId = p(4, String.class, "playerId", "PLAYER_ID");
    }

    public DBProfileChannelDao(DaoConfig config, DaoSession daoSession)
    {
        super(config, daoSession, ProfileChannel.class);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists)
    {
        createTable(db, ifNotExists, DBProfileChannelDao.class);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists)
    {
        dropTable(db, ifExists, TABLENAME);
    }
}
