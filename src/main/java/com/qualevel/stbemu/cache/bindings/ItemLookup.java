package com.qualevel.stbemu.cache.bindings;

import com.b.a.a.c_2;
import org.greenrobot.greendao.query.QueryBuilder;

final class ItemLookup implements c_2
{
    private final SettingsStore.DbSettings settings;
    private final String key;

    private ItemLookup(SettingsStore.DbSettings settings, String key)
    {
        this.settings = settings;
        this.key = key;
    }

    public static c_2 of(SettingsStore.DbSettings settings, String key)
    {
        return new ItemLookup(settings, key);
    }

    @Override
    public Object a(Object o)
    {
        // Delegates to DbSettings.queryByKey with the captured key; the argument must be a QueryBuilder
        // query object.
        return settings.queryByKey(key, (QueryBuilder) o);
    }
}
