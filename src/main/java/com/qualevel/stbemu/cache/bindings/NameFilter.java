/*
 * Predicate holding one name; it casts each item to SettingItem and returns
 * SettingsStore.matchesName for that name and item.
 */
package com.qualevel.stbemu.cache.bindings;

import com.b.a.a.e_2;

final class NameFilter implements e_2
{
    private final String name;

    private NameFilter(String name)
    {
        this.name = name;
    }

    public static e_2 of(String name)
    {
        return new NameFilter(name);
    }

    @Override
    public boolean a(Object o)
    {
        return SettingsStore.matchesName(name, (SettingItem) o);
    }
}
