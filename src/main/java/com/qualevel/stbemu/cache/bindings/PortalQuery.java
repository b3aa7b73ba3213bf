package com.qualevel.stbemu.cache.bindings;

import com.b.a.a.c_2;
import org.greenrobot.greendao.query.QueryBuilder;

final class PortalQuery implements c_2
{
    private final SettingsStore.DbSettings settings;
    private final String key;

    private PortalQuery(SettingsStore.DbSettings settings, String key)
    {
        this.settings = settings;
        this.key = key;
    }

    public static c_2 of(SettingsStore.DbSettings settings, String key)
    {
        return new PortalQuery(settings, key);
    }

    @Override
    public Object a(Object o)
    {
        // Delegates to DbSettings.queryByName with the captured key; the argument must be a QueryBuilder
        // query object.
        return settings.queryByName(key, (QueryBuilder) o);
    }
}
