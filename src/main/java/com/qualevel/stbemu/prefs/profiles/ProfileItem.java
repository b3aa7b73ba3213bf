/*
 * A thin wrapper over a Profile. getName and getId delegate to entity and throw
 * NullPointerException if entity is null.
 */
package com.qualevel.stbemu.prefs.profiles;

import com.qualevel.stbemu.database.Profile;

public class ProfileItem {
    public Profile entity;

    public ProfileItem(Profile entity) {
        this.entity = entity;
    }

    public String getName(){
        return entity.getName();
    }

    public Long getId() {
        return entity.getId();
    }
}
