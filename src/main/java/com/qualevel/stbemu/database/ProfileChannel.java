package com.qualevel.stbemu.database;

import com.qualevel.stbemu.BaseEvent;
import com.qualevel.stbemu.browser.api.ProfileRecord;

/**
 * The media player chosen for one channel (channel id, service id) of a profile. In the
 * RemoteControl interface the same values are called key code, key flags and command.
 */
public class ProfileChannel extends BaseEvent implements com.qualevel.stbemu.browser.api.RemoteControl
{

    private transient DaoSession daoSession;
    private Long id;
    private Long profileId;
    private Integer channelId;
    private Integer serviceId;
    private String playerId;

    /** Stores this row through the session of its profile. */
    public void save()
    {
        // A channel made with new has no session until setRcKey receives a Profile; before that,
        // this throws NullPointerException.
        daoSession.insertOrReplace(this);
    }

    @Override
    public Long getId()
    {
        return id;
    }

    public void setRcKey(ProfileRecord profile)
    {
        // Copies the profile's id as it is now, so an unsaved profile gives null.
        profileId = profile.getId();
        // Keeps a session that is already set. A ProfileRecord that is not a Profile supplies
        // none.
        if (daoSession == null && profile instanceof Profile)
        {
            daoSession = ((Profile) profile).daoSession;
        }
    }

    public Integer getChannelId()
    {
        return channelId;
    }

    public Integer getKeyCode()
    {
        return channelId;
    }

    public void setKeyCode(Integer channelId)
    {
        this.channelId = channelId;
    }

    public Integer getServiceId()
    {
        return serviceId;
    }

    public Integer getKeyFlags()
    {
        return serviceId;
    }

    public void setKeyFlags(Integer serviceId)
    {
        this.serviceId = serviceId;
    }

    public String getPlayerId()
    {
        return playerId;
    }

    public String getCommand()
    {
        return playerId;
    }

    public void setPlayerId(String playerId)
    {
        this.playerId = playerId;
    }

    public void setCommand(String playerId)
    {
        this.playerId = playerId;
    }
}
