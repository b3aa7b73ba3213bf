/*
 * Base for device profiles: holds the database Profile, a package-visible map from script names to
 * ScriptApi classes, and a DatabaseSession filled in by injection during construction. Subclasses
 * supply user agents, screen size, the script class map and settings sources through the abstract
 * methods; StbDevice fills classesByKey in its own constructor.
 */
package com.qualevel.stbemu.device.profile;

import java.util.HashMap;
import java.util.Map;

import com.qualevel.stbemu.dao.DatabaseSession;
import com.qualevel.stbemu.browser.api.ProfileRecord;
import com.qualevel.stbemu.database.Profile;
import com.qualevel.stbemu.di.AppComponentHolder;
import com.qualevel.stbemu.scripting.ScriptApi;
import com.qualevel.stbemu.cache.bindings.SettingsSource;

public abstract class DeviceProfile {

    protected static String defaultName = "Generic";
    DatabaseSession helper;
    final HashMap<String, Class<? extends ScriptApi>> classesByKey = new HashMap<>();
    protected Profile database;

    /**
     * The profile is stored before inject runs, so database is already set when the injector fills
     * helper, and classesByKey is ready for subclass constructors.
     */
    public DeviceProfile(Profile profile) {
        database = profile;
        AppComponentHolder.getComponent().inject(this);
    }

    public abstract SettingsSource createDevice(ProfileRecord record);

    public abstract String getUserAgent();

    public abstract String resolveUserAgent(String userAgent);

    public abstract Map<String, Class<? extends ScriptApi>> getClassMap();

    public abstract Integer getWidth();

    public abstract Integer getHeight();

    public abstract Class<? extends StbProfileBase> getUserAgentClass();

    public abstract String getDefaultKey();

    public abstract void loadResolution();
}
