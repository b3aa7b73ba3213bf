package com.qualevel.stbemu.cache.bindings;

import com.qualevel.stbemu.database.PortalData;

/**
 * Maps a PortalData to its id; stateless, so a single shared instance is used.
 */
final class EntityIdGetter implements g.b.d_2
{
    private static final EntityIdGetter INSTANCE = new EntityIdGetter();

    private EntityIdGetter()
    {
    }

    public static g.b.d_2 instance()
    {
        return INSTANCE;
    }

    @Override
    public Object a(Object o)
    {
        return ((PortalData) o).getId();
    }
}
