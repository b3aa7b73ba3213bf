package com.qualevel.stbemu.cache.bindings;

/**
 * Key-value store for settings; observeKeys reports keys as they change.
 */
public interface PreferenceStore {
    boolean contains(String key);

    String getString(String key);

    Integer getInt(String key);

    boolean putString(String key, String value);

    boolean putInt(String key, Integer value);

    boolean putBoolean(String key, Boolean value);

    boolean commit();

    g.d_2<String> observeKeys();

}
