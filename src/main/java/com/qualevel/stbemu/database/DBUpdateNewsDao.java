package com.qualevel.stbemu.database;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "update_news" (DbUpdateNews).
 */
public class DBUpdateNewsDao extends EntityDao<DbUpdateNews>
{

    public static final String TABLENAME = "update_news";

    /**
     * Properties of entity DbUpdateNews.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties
    {
        public static final Property Id = p(0, Long.class, "id");
        /**
         * The property name is "lang", although the field is called Language.
         */
        public static final Property Language = p(1, String.class, "lang");
        public static final Property Text = p(2, String.class, "text");
        /**
         * Primitive long, so the field cannot be null and every news row carries an update id in
         * UPDATE_ID.
         */
        public static final Property UpdateId = p(3, long.class, "updateId", "UPDATE_ID");
    }

    public DBUpdateNewsDao(DaoConfig config, DaoSession daoSession)
    {
        super(config, daoSession, DbUpdateNews.class);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists)
    {
        createTable(db, ifNotExists, DBUpdateNewsDao.class);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists)
    {
        dropTable(db, ifExists, TABLENAME);
    }
}
