/*
 * Keeps player types by name, creates and registers player instances, tracks the current and
 * default player, and exposes observable status and name streams.
 */
package com.qualevel.stbemu.callbacks.model;

import java.util.HashMap;

public interface PlayerRegistry {
    Player instantiate(Class<? extends Player> playerClass);

    Player findByName(String name);

    void registerType(String name, int index, Class<? extends Player> playerClass);

    Player register(Player playerInstance);

    HashMap<String, PlayerEntry> getEntries();

    String getDefaultName();

    c.b.h.a_2<Toggle> observeStatus();

    Player getCurrent();

    c.b.h.a_2<Labeled> observeNames();

    boolean isEmpty();

    void reset();
}
