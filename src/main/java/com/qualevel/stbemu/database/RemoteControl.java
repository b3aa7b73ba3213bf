package com.qualevel.stbemu.database;

import com.qualevel.stbemu.BaseEvent;

import java.util.Collections;
import java.util.List;

/**
 * A remote control (input device) by name, owning the key entries of rc_keys.
 */
public class RemoteControl extends BaseEvent
{

    private transient DaoSession daoSession;
    private Long id;
    private String name;
    private String descriptor;

    /** The key entries of this remote, read from the database on each call. */
    public List<RemoteKeyEntry> getKeys()
    {
        // Each call runs a new query. A remote not attached through the DAO gets an empty,
        // immutable list.
        return daoSession == null ? Collections.<RemoteKeyEntry>emptyList() : daoSession.getRcKeyDao().queryBuilder()
                .where(DBRcKeyDao.Properties.RemoteControlId.eq(id)).list();
    }

    @Override
    public Long getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getDescriptor()
    {
        return descriptor;
    }

    /**
     * Returns descriptor, the same value as getDescriptor.
     */
    public String getDescription()
    {
        return descriptor;
    }

    public void setDescriptor(String descriptor)
    {
        this.descriptor = descriptor;
    }
}
