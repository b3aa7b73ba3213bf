package com.qualevel.stbemu.cache.bindings;

import com.qualevel.stbemu.dao.DatabaseSession;
import com.qualevel.stbemu.database.Profile;
import com.google.a.a.c_2;

import java.util.ArrayList;
import java.util.List;

final class PortalLoader
{
    @c_2(a = "portals")
    private final List<PortalEntry> portals;

    PortalLoader(DatabaseSession session)
    {
        // Falls back to an empty list when the observed profiles give no result, so portals is not
        // null after construction.
        this.portals = (List) session.observeAll(Profile.class).a(PortalListMapper.instance()).c(new ArrayList());
    }

    /**
     * Serialized with the names given in the annotations; enable is always true for exported
     * profiles.
     */
    static final class PortalEntry
    {
        @c_2(a = "name")
        final String name;

        @c_2(a = "url")
        final String url;

        @c_2(a = "enable")
        final boolean enable;

        PortalEntry(Profile profile)
        {
            this.name = profile.getName();
            this.url = profile.getUrl();
            this.enable = true;
        }
    }
}
