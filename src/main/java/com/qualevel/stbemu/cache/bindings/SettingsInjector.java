/*
 * Dagger members injector for PortalSettings. It holds three providers and, in injectMembers,
 * writes their values into the portalStore, remoteControlSettings and context fields. The static
 * of factory simply calls the constructor.
 */
package com.qualevel.stbemu.cache.bindings;

import android.content.Context;

import com.qualevel.stbemu.dao.DatabaseSession;
import com.qualevel.stbemu.database.DatabaseHelper;

public final class SettingsInjector implements dagger.MembersInjector<PortalSettings>
{
    private final javax.inject.Provider<DatabaseSession> session;
    private final javax.inject.Provider<DatabaseHelper> database;
    private final javax.inject.Provider<Context> context;

    public SettingsInjector(javax.inject.Provider<DatabaseSession> session, javax.inject.Provider<DatabaseHelper> database, javax.inject.Provider<Context> context)
    {
        // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
        // stored and fails later in injectMembers with a NullPointerException.
        assert session != null;
        this.session = session;
        assert database != null;
        this.database = database;
        assert context != null;
        this.context = context;
    }

    public static dagger.MembersInjector<PortalSettings> of(javax.inject.Provider<DatabaseSession> session, javax.inject.Provider<DatabaseHelper> database, javax.inject.Provider<Context> context)
    {
        return new SettingsInjector(session, database, context);
    }

    @Override
    public void injectMembers(PortalSettings settings)
    {
        // A null target fails at once with an explicit message, before any provider is asked for a
        // value.
        if (settings == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider is asked with get() at injection time, so the value comes from that moment
        // and not from construction.
        settings.portalStore = session.get();
        settings.remoteControlSettings = database.get();
        settings.context = context.get();
    }
}
