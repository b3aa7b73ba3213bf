package com.qualevel.stbemu.cache.bindings;

/** One choice of a setting, e.g. a time zone: its key (the stored value) and its name. */
public class SettingItem {
    /**
     * matchesKey compares and convertItem stores only key; matchesName compares only name.
     */
    public final String key;
    public final String name;

    public SettingItem(String key, String name) {
        this.key = key;
        this.name = name;
    }
}
