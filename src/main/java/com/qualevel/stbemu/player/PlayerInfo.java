/*
 * Pairs a player class with a display name read from string resources, and serves as the
 * PlayerEntry that PlayerManager keeps under each player id.
 */
package com.qualevel.stbemu.player;

import android.content.Context;

import com.qualevel.stbemu.callbacks.model.Player;
import com.qualevel.stbemu.callbacks.model.PlayerEntry;

public class PlayerInfo implements PlayerEntry {

    private Class<? extends Player> playerClass;
    private String name;

    public PlayerInfo(Context ctx, Class<? extends Player> clazz, int nameRes) {
        this.playerClass = clazz;
        // The name is resolved once here, so later changes to the context's resources do not
        // update it.
        this.name = ctx.getString(nameRes);
    }

    @Override
    public Class<? extends Player> getPlayerClass() {
        return playerClass;
    }

    @Override
    public String getName() {
        return name;
    }
}
