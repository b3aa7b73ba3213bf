package com.qualevel.stbemu.cache.bindings;

import android.content.Context;

import com.qualevel.stbemu.dao.DatabaseSession;
import com.qualevel.stbemu.database.DatabaseHelper;

/**
 * Fills the portalStore, remoteControlSettings and context fields of a SettingsStore from the
 * three providers.
 */
public final class SettingsInjector implements b.a_2<SettingsStore>
{
    private final javax.a.a_2<DatabaseSession> session;
    private final javax.a.a_2<DatabaseHelper> database;
    private final javax.a.a_2<Context> context;

    public SettingsInjector(javax.a.a_2<DatabaseSession> session, javax.a.a_2<DatabaseHelper> database, javax.a.a_2<Context> context)
    {
        // These asserts run only with assertions enabled; otherwise a null provider fails later,
        // at injection.
        assert session != null;
        this.session = session;
        assert database != null;
        this.database = database;
        assert context != null;
        this.context = context;
    }

    public static b.a_2<SettingsStore> of(javax.a.a_2<DatabaseSession> session, javax.a.a_2<DatabaseHelper> database, javax.a.a_2<Context> context)
    {
        return new SettingsInjector(session, database, context);
    }

    @Override
    public void a(SettingsStore settings)
    {
        if (settings == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider is asked with b() at injection time, so the value comes from that moment
        // and not from construction.
        settings.portalStore = session.b();
        settings.remoteControlSettings = database.b();
        settings.context = context.b();
    }
}
