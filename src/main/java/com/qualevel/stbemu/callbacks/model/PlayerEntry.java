/*
 * Pairs a player name with the player class registered under it.
 */
package com.qualevel.stbemu.callbacks.model;

public interface PlayerEntry {
    String getName();

    Class<? extends Player> getPlayerClass();
}
