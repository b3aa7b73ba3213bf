/*
 * Persisted record of one listed app version, mapped field by field by EntityDao. Its news rows
 * are found through the session by this record's id. getIgnored, setIgnored and setHidden all work
 * on the single hidden field, and several getters return one field under two names.
 */
package com.qualevel.stbemu.database;

import com.qualevel.stbemu.BaseEvent;

import java.util.Collections;
import java.util.List;

/**
 * An app version the update server lists. version is the version code, flavor the package name,
 * hidden the user's "ignore" flag.
 */
public class UpdateInfo extends BaseEvent
{

    /**
     * Set by EntityDao.attachEntity; while it is null, getNews returns an empty list.
     */
    private transient DaoSession daoSession;
    private Long id;
    private int version;
    private String name;
    private String flavor;
    private String platforms;
    private int size;
    private String hash;
    private boolean notified;
    private boolean hidden;

    /** The news of this version, read from the database on each call. */
    public List<DbUpdateNews> getNews()
    {
        // Runs a fresh query on each call, selecting the news rows whose update id equals this id.
        return daoSession == null ? Collections.<DbUpdateNews>emptyList() : daoSession.getUpdateNewsDao().queryBuilder()
                .where(DBUpdateNewsDao.Properties.UpdateId.eq(id)).list();
    }

    @Override
    public Long getId()
    {
        return id;
    }

    public int getVersion()
    {
        return version;
    }

    /**
     * Boxes version, so the result is not null.
     */
    public Integer getVersionCode()
    {
        return version;
    }

    public void setVersion(int version)
    {
        this.version = version;
    }

    public String getName()
    {
        return name;
    }

    /**
     * Returns the same field as getName.
     */
    public String getVersionName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getFlavor()
    {
        return flavor;
    }

    public void setFlavor(String flavor)
    {
        this.flavor = flavor;
    }

    public void setPlatforms(String platforms)
    {
        this.platforms = platforms;
    }

    public int getSize()
    {
        return size;
    }

    public void setSize(int size)
    {
        this.size = size;
    }

    public String getHash()
    {
        return hash;
    }

    public void setHash(String hash)
    {
        this.hash = hash;
    }

    public void setNotified(boolean notified)
    {
        this.notified = notified;
    }

    public boolean getIgnored()
    {
        return hidden;
    }

    /**
     * Writes hidden, exactly like setHidden.
     */
    public void setIgnored(boolean hidden)
    {
        this.hidden = hidden;
    }

    public void setHidden(boolean hidden)
    {
        this.hidden = hidden;
    }
}
