/*
 * Consumer bound to one SettingsStore that casts each item to SettingItem and hands it to
 * saveTimezone. Each call to of builds a new instance.
 */
package com.qualevel.stbemu.cache.bindings;

import com.b.a.a.b_2;

final class ItemConsumer implements b_2
{
    private final SettingsStore settings;

    private ItemConsumer(SettingsStore settings)
    {
        this.settings = settings;
    }

    public static b_2 of(SettingsStore settings)
    {
        return new ItemConsumer(settings);
    }

    @Override
    public void a(Object o)
    {
        settings.saveTimezone((SettingItem) o);
    }
}
