/*
 * Shared stateless mapping function that casts its input to SettingItem and returns
 * SettingsStore.convertItem's result for it.
 */
package com.qualevel.stbemu.cache.bindings;

import com.b.a.a.c_2;

final class ItemConverter implements c_2
{
    private static final ItemConverter INSTANCE = new ItemConverter();

    private ItemConverter()
    {
    }

    public static c_2 instance()
    {
        return INSTANCE;
    }

    @Override
    public Object a(Object o)
    {
        return SettingsStore.convertItem((SettingItem) o);
    }
}
