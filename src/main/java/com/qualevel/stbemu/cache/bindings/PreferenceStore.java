/*
 * Contract for a key-value store with typed getters and putters, key listing, key observation and
 * clearing. The default methods are aliases over that core: a and getItem call getString, setItem
 * calls putString, and each put overload calls its matching putX.
 */
package com.qualevel.stbemu.cache.bindings;

public interface PreferenceStore {
    boolean contains(String key);

    String getString(String key);

    Integer getInt(String key);

    boolean putString(String key, String value);

    boolean putInt(String key, Integer value);

    boolean putBoolean(String key, Boolean value);

    boolean commit();

    rx.Observable<String> observeKeys();

    void clear();

    com.b.a.i<String> keys();

    void removeItem(String key);

    default String a(String key) {
        return getString(key);
    }

    /**
     * The int is boxed to Integer for putInt. Its boolean result is dropped, as in every void
     * default here.
     */
    default void a(String key, int value) {
        putInt(key, value);
    }

    default void put(String key, Integer value) {
        putInt(key, value);
    }

    default void put(String key, String value) {
        putString(key, value);
    }

    default void put(String key, Boolean value) {
        putBoolean(key, value);
    }

    /** The int value of a key, 0 when unset. */
    default int query(String key) {
        Integer value = getInt(key);
        // For example, getInt returning null gives 0 and returning 5 gives 5, so a stored 0 and an
        // absent key look the same to callers.
        return value == null ? 0 : value;
    }

    default String getItem(String key) {
        return getString(key);
    }

    default void setItem(String key, String value) {
        putString(key, value);
    }

}
