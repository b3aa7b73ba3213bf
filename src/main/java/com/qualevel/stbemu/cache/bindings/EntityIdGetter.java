/*
 * RxJava Func1 form of EntityIdExtractor: it casts each item to PortalData and returns getId().
 * One shared instance serves all callers because it holds no state.
 */
package com.qualevel.stbemu.cache.bindings;

import com.qualevel.stbemu.database.PortalData;

final class EntityIdGetter implements rx.functions.Func1
{
    private static final EntityIdGetter INSTANCE = new EntityIdGetter();

    private EntityIdGetter()
    {
    }

    public static rx.functions.Func1 instance()
    {
        return INSTANCE;
    }

    @Override
    public Object call(Object o)
    {
        return ((PortalData) o).getId();
    }
}
