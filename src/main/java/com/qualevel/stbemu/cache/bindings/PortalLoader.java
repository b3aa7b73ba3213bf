/*
 * Gson-serialized holder under the JSON key portals. Its list is built once, in the constructor,
 * from the session's Profile entries through PortalListMapper and never changes afterwards.
 */
package com.qualevel.stbemu.cache.bindings;

import com.qualevel.stbemu.dao.DatabaseSession;
import com.qualevel.stbemu.database.Profile;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

final class PortalLoader
{
    @SerializedName("portals")
    private final List<PortalEntry> portals;

    PortalLoader(DatabaseSession session)
    {
        // A new empty ArrayList is passed as the argument of c. The result is cast to a raw List,
        // so element types are not checked here.
        this.portals = (List) session.observeAll(Profile.class).a(PortalListMapper.instance()).c(new ArrayList());
    }

    static final class PortalEntry
    {
        @SerializedName("name")
        final String name;

        @SerializedName("url")
        final String url;

        @SerializedName("enable")
        final boolean enable;

        PortalEntry(Profile profile)
        {
            this.name = profile.getName();
            this.url = profile.getUrl();
            // Every entry is written with enable set to true, whatever the profile holds.
            this.enable = true;
        }
    }
}
