/*
 * Sets up the greenDAO schema, version 16, over nine entity DAOs. The constructor registers each
 * DAO class, and createAllTables and dropAllTables walk the same nine DAOs. newSession then builds
 * a DaoSession from the registered configs. OpenHelper creates the tables when the database is
 * first made; DevOpenHelper answers an upgrade by dropping every table and recreating it, so all
 * stored rows are lost.
 */
package com.qualevel.stbemu.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster
{
    public static class DevOpenHelper extends DaoMaster.OpenHelper
    {

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion)
        {
            Log.i("greenDAO", (new StringBuilder()).append("Upgrading schema from version ").append(oldVersion).append(" to ").append(newVersion).append(" by dropping all tables").toString());
            // ifExists is true, so a table missing from the older schema does not make the drop
            // fail; onCreate then rebuilds every table empty.
            DaoMaster.dropAllTables(db, true);
            onCreate(db);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory)
        {
            super(context, name, factory);
        }
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper
    {

        @Override
        public void onCreate(Database db)
        {
            // The version logged here and passed to the helper below must stay equal to the 16
            // given to AbstractDaoMaster; SQLite compares it with the stored version to choose
            // create or upgrade.
            Log.i("greenDAO", (new StringBuilder()).append("Creating tables for schema version ").append(16).toString());
            // ifNotExists is false, so the tables are created without the if-not-exists guard;
            // this relies on a database where none of them exist yet, as on first creation or
            // after dropAllTables.
            DaoMaster.createAllTables(db, false);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory)
        {
            super(context, name, factory, 16);
        }
    }


    public static void createAllTables(Database db, boolean ifNotExists)
    {
        DBUpdateNewsDao.createTable(db, ifNotExists);
        DBPortalDataDao.createTable(db, ifNotExists);
        DBRcKeyDao.createTable(db, ifNotExists);
        DBProfileDao.createTable(db, ifNotExists);
        DBUpdateDao.createTable(db, ifNotExists);
        DBUpdateSettingsDao.createTable(db, ifNotExists);
        DBRemoteControlDao.createTable(db, ifNotExists);
        DBProfileChannelDao.createTable(db, ifNotExists);
        DBSettingsDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists)
    {
        DBUpdateNewsDao.dropTable(db, ifExists);
        DBPortalDataDao.dropTable(db, ifExists);
        DBRcKeyDao.dropTable(db, ifExists);
        DBProfileDao.dropTable(db, ifExists);
        DBUpdateDao.dropTable(db, ifExists);
        DBUpdateSettingsDao.dropTable(db, ifExists);
        DBRemoteControlDao.dropTable(db, ifExists);
        DBProfileChannelDao.dropTable(db, ifExists);
        DBSettingsDao.dropTable(db, ifExists);
    }

    /**
     * The default scope is IdentityScopeType.Session, so within one session a row id maps to one
     * cached entity object.
     */
    public DaoSession newSession()
    {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type)
    {
        return new DaoSession(db, type, daoConfigMap);
    }

    public DaoMaster(SQLiteDatabase db)
    {
        // Wraps the raw SQLiteDatabase in greenDAO's StandardDatabase and delegates to the
        // Database constructor.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db)
    {
        // Every DAO class used later by DaoSession has to be registered here, or the session finds
        // no config for it.
        super(db, 16);
        registerDaoClass(DBUpdateNewsDao.class);
        registerDaoClass(DBPortalDataDao.class);
        registerDaoClass(DBRcKeyDao.class);
        registerDaoClass(DBProfileDao.class);
        registerDaoClass(DBUpdateDao.class);
        registerDaoClass(DBUpdateSettingsDao.class);
        registerDaoClass(DBRemoteControlDao.class);
        registerDaoClass(DBProfileChannelDao.class);
        registerDaoClass(DBSettingsDao.class);
    }
}
