/*
 * Runs a QueryBuilder of profiles with list(), which executes the query at once. It then feeds
 * that list through c.b.c_2 calls, and PortalEntryFactory maps each profile to a PortalEntry.
 */
package com.qualevel.stbemu.cache.bindings;

import com.b.a.a.c_2;
import org.greenrobot.greendao.query.QueryBuilder;

final class PortalListMapper implements c_2
{
    private static final PortalListMapper INSTANCE = new PortalListMapper();

    private PortalListMapper()
    {
    }

    public static c_2 instance()
    {
        return INSTANCE;
    }

    @Override
    public Object a(Object o)
    {
        // Only the first 8 profiles are exported as portals.
        return c.b.c_2.a(((QueryBuilder) o).list()).a(8L).a(PortalEntryFactory.instance()).e().a();
    }
}
