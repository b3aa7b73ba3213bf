/*
 * Persisted key/value row linked to a profile by profileId. Profile.getPortals selects these rows
 * by that id, and EntityDao maps the fields by their names.
 */
package com.qualevel.stbemu.database;

import com.qualevel.stbemu.BaseEvent;
import com.google.gson.annotations.Expose;

/**
 * A value stored for a profile under a type and key, e.g. the cookies ("cookie") of one origin.
 */
public class PortalData extends BaseEvent
{

    private Long id;
    private Long profileId;
    @Expose
    private String type = "";
    @Expose
    private String key;
    @Expose
    private String value;

    @Override
    public Long getId()
    {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public void setProfileId(Long profileId)
    {
        this.profileId = profileId;
    }

    public void setProfile(Profile profile)
    {
        // Copies the profile's current id, so the profile must be non-null and already inserted; a
        // profile without an id leaves profileId null.
        this.profileId = profile.getId();
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public void setKey(String key)
    {
        this.key = key;
    }

    public String getKey()
    {
        return key;
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }
}
