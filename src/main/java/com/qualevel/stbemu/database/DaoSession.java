/*
 * Holds one session's data access objects for nine entity types. For each type, the constructor
 * clones the DaoConfig from the master's map and gives the clone an identity scope of the
 * requested type. It then builds the DAO over that clone with this session and registers the DAO
 * under its entity class. The getters hand back those same instances for the life of the session.
 */
package com.qualevel.stbemu.database;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession
{

    /**
     * Per-session copies of the master's configs; cloning keeps each session's identity cache
     * apart from those of other sessions made by the same DaoMaster.
     */
    private final DaoConfig updateNewsDaoConfig;
    private final DaoConfig portalDataDaoConfig;
    private final DaoConfig rcKeyDaoConfig;
    private final DaoConfig profileDaoConfig;
    private final DaoConfig updateDaoConfig;
    private final DaoConfig updateSettingsDaoConfig;
    private final DaoConfig remoteControlDaoConfig;
    private final DaoConfig profileChannelDaoConfig;
    private final DaoConfig settingsDaoConfig;
    private final DBUpdateNewsDao updateNewsDao;
    private final DBPortalDataDao portalDataDao;
    private final DBRcKeyDao rcKeyDao;
    private final DBProfileDao profileDao;
    private final DBUpdateDao updateDao;
    private final DBUpdateSettingsDao updateSettingsDao;
    private final DBRemoteControlDao remoteControlDao;
    private final DBProfileChannelDao profileChannelDao;
    private final DBSettingsDao settingsDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap)
    {
        super(db);
        // If a DAO class is absent from the map, get returns null and clone throws
        // NullPointerException; DaoMaster's constructor registers all nine classes used here.
        updateNewsDaoConfig = daoConfigMap.get(DBUpdateNewsDao.class).clone();
        // A DAO takes its identity scope from its config when it is built, so every scope is set
        // before the DAOs are built below.
        updateNewsDaoConfig.initIdentityScope(type);
        portalDataDaoConfig = daoConfigMap.get(DBPortalDataDao.class).clone();
        portalDataDaoConfig.initIdentityScope(type);
        rcKeyDaoConfig = daoConfigMap.get(DBRcKeyDao.class).clone();
        rcKeyDaoConfig.initIdentityScope(type);
        profileDaoConfig = daoConfigMap.get(DBProfileDao.class).clone();
        profileDaoConfig.initIdentityScope(type);
        updateDaoConfig = daoConfigMap.get(DBUpdateDao.class).clone();
        updateDaoConfig.initIdentityScope(type);
        updateSettingsDaoConfig = daoConfigMap.get(DBUpdateSettingsDao.class).clone();
        updateSettingsDaoConfig.initIdentityScope(type);
        remoteControlDaoConfig = daoConfigMap.get(DBRemoteControlDao.class).clone();
        remoteControlDaoConfig.initIdentityScope(type);
        profileChannelDaoConfig = daoConfigMap.get(DBProfileChannelDao.class).clone();
        profileChannelDaoConfig.initIdentityScope(type);
        settingsDaoConfig = daoConfigMap.get(DBSettingsDao.class).clone();
        settingsDaoConfig.initIdentityScope(type);
        // Each DAO receives this session and its own cloned config, so the DAOs of one session
        // share a single database and scope type.
        updateNewsDao = new DBUpdateNewsDao(updateNewsDaoConfig, this);
        portalDataDao = new DBPortalDataDao(portalDataDaoConfig, this);
        rcKeyDao = new DBRcKeyDao(rcKeyDaoConfig, this);
        profileDao = new DBProfileDao(profileDaoConfig, this);
        updateDao = new DBUpdateDao(updateDaoConfig, this);
        updateSettingsDao = new DBUpdateSettingsDao(updateSettingsDaoConfig, this);
        remoteControlDao = new DBRemoteControlDao(remoteControlDaoConfig, this);
        profileChannelDao = new DBProfileChannelDao(profileChannelDaoConfig, this);
        settingsDao = new DBSettingsDao(settingsDaoConfig, this);
        // registerDao ties each entity class to its DAO, so the session's generic entity calls can
        // find the DAO from an object's class.
        registerDao(DbUpdateNews.class, updateNewsDao);
        registerDao(PortalData.class, portalDataDao);
        registerDao(RemoteKeyEntry.class, rcKeyDao);
        registerDao(Profile.class, profileDao);
        registerDao(UpdateInfo.class, updateDao);
        registerDao(DbSchedule.class, updateSettingsDao);
        registerDao(RemoteControl.class, remoteControlDao);
        registerDao(ProfileChannel.class, profileChannelDao);
        registerDao(DatabaseHelper.class, settingsDao);
    }

    /**
     * Each getter returns the instance made in the constructor, so repeated calls share one DAO
     * and one identity cache.
     */
    public DBUpdateNewsDao getUpdateNewsDao()
    {
        return updateNewsDao;
    }

    public DBPortalDataDao getPortalDataDao()
    {
        return portalDataDao;
    }

    public DBRcKeyDao getRcKeyDao()
    {
        return rcKeyDao;
    }

    public DBProfileDao getProfileDao()
    {
        return profileDao;
    }

    public DBUpdateDao getUpdateDao()
    {
        return updateDao;
    }

    public DBUpdateSettingsDao getUpdateSettingsDao()
    {
        return updateSettingsDao;
    }

    public DBRemoteControlDao getRemoteControlDao()
    {
        return remoteControlDao;
    }

    public DBProfileChannelDao getProfileChannelDao()
    {
        return profileChannelDao;
    }

    public DBSettingsDao getSettingsDao()
    {
        return settingsDao;
    }
}
