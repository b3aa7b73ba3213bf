/*
 * Holds one PlayerRegistry for ProfileFactory. The constructor stores it unchecked, so a null
 * fails only when it is requested.
 */
package com.qualevel.stbemu.di3;

import com.qualevel.stbemu.callbacks.model.PlayerRegistry;

public class ProfileModule {
    private final PlayerRegistry profile;


    public ProfileModule(PlayerRegistry profiles) {
        this.profile = profiles;
    }

    PlayerRegistry getProfile() {
        return profile;
    }
}
