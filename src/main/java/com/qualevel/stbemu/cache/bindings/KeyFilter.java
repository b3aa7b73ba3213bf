/*
 * Predicate holding one key; it casts each item to SettingItem and returns
 * SettingsStore.matchesKey for that key and item.
 */
package com.qualevel.stbemu.cache.bindings;

import com.b.a.a.e_2;

final class KeyFilter implements e_2
{
    private final String key;

    private KeyFilter(String key)
    {
        this.key = key;
    }

    public static e_2 of(String key)
    {
        return new KeyFilter(key);
    }

    @Override
    public boolean a(Object o)
    {
        return SettingsStore.matchesKey(key, (SettingItem) o);
    }
}
