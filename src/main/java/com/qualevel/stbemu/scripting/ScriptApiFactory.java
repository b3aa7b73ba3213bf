package com.qualevel.stbemu.scripting;

import android.app.Activity;

import com.qualevel.stbemu.actions2.SettingsManager;
import com.qualevel.stbemu.callbacks.model.PlayerRegistry;
import com.qualevel.stbemu.callbacks.model.PlayerSettings;
import com.qualevel.stbemu.dao.DatabaseSession;
import com.qualevel.stbemu.database.Profile;
import com.qualevel.stbemu.media.MountManager;
import com.qualevel.stbemu.cache.bindings.SettingsSource;
import com.qualevel.stbemu.device.profile.DeviceProfile;
import com.qualevel.stbemu.webview.RequestHandlerHolder;

public final class ScriptApiFactory implements b.a_2<ScriptApi> {
    private final javax.a.a_2<Activity> activityProvider;
    private final javax.a.a_2<Profile> databaseProvider;
    private final javax.a.a_2<SettingsManager> settingsManagerProvider;
    private final javax.a.a_2<PlayerRegistry> playerRegistryProvider;
    private final javax.a.a_2<DatabaseSession> sessionProvider;
    private final javax.a.a_2<RequestHandlerHolder> requestHandlerProvider;
    private final javax.a.a_2<MountManager> mountManagerProvider;
    private final javax.a.a_2<DeviceProfile> deviceProfileProvider;
    private final javax.a.a_2<SettingsSource> settingsSourceProvider;
    private final javax.a.a_2<PlayerSettings> playerSettingsProvider;

    public ScriptApiFactory(javax.a.a_2<Activity> provider1, javax.a.a_2<Profile> provider2, javax.a.a_2<SettingsManager> provider3, javax.a.a_2<PlayerRegistry> provider4, javax.a.a_2<DatabaseSession> provider5, javax.a.a_2<RequestHandlerHolder> provider6, javax.a.a_2<MountManager> provider7, javax.a.a_2<DeviceProfile> provider8, javax.a.a_2<SettingsSource> provider9, javax.a.a_2<PlayerSettings> provider10) {
        assert provider1 != null;
        this.activityProvider = provider1;
        assert provider2 != null;
        this.databaseProvider = provider2;
        assert provider3 != null;
        this.settingsManagerProvider = provider3;
        assert provider4 != null;
        this.playerRegistryProvider = provider4;
        assert provider5 != null;
        this.sessionProvider = provider5;
        assert provider6 != null;
        this.requestHandlerProvider = provider6;
        assert provider7 != null;
        this.mountManagerProvider = provider7;
        assert provider8 != null;
        this.deviceProfileProvider = provider8;
        assert provider9 != null;
        this.settingsSourceProvider = provider9;
        assert provider10 != null;
        this.playerSettingsProvider = provider10;
    }

    public static b.a_2<ScriptApi> create(javax.a.a_2<Activity> provider1, javax.a.a_2<Profile> provider2, javax.a.a_2<SettingsManager> provider3, javax.a.a_2<PlayerRegistry> provider4, javax.a.a_2<DatabaseSession> provider5, javax.a.a_2<RequestHandlerHolder> provider6, javax.a.a_2<MountManager> provider7, javax.a.a_2<DeviceProfile> provider8, javax.a.a_2<SettingsSource> provider9, javax.a.a_2<PlayerSettings> provider10) {
        return new ScriptApiFactory(provider1, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10);
    }

    @Override
    public void a(ScriptApi scriptApi) {
        if (scriptApi == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        scriptApi.activity = this.activityProvider.b();
        scriptApi.database = this.databaseProvider.b();
        scriptApi.settingsManager = this.settingsManagerProvider.b();
        scriptApi.captureSettings = this.playerRegistryProvider.b();
        scriptApi.audioSettings = this.sessionProvider.b();
        scriptApi.settingsStore = this.requestHandlerProvider.b();
        scriptApi.deviceSettings = this.mountManagerProvider.b();
        scriptApi.screenState = this.deviceProfileProvider.b();
        scriptApi.componentFactory = this.settingsSourceProvider.b();
        scriptApi.networkSettings = this.playerSettingsProvider.b();
    }

    public static void injectActivity(ScriptApi scriptApi, javax.a.a_2<Activity> provider) {
        scriptApi.activity = provider.b();
    }

    public static void injectDatabase(ScriptApi scriptApi, javax.a.a_2<Profile> provider) {
        scriptApi.database = provider.b();
    }

    public static void injectSettingsManager(ScriptApi scriptApi, javax.a.a_2<SettingsManager> provider) {
        scriptApi.settingsManager = provider.b();
    }

    public static void injectPlayerRegistry(ScriptApi scriptApi, javax.a.a_2<PlayerRegistry> provider) {
        scriptApi.captureSettings = provider.b();
    }

    public static void injectSession(ScriptApi scriptApi, javax.a.a_2<DatabaseSession> provider) {
        scriptApi.audioSettings = provider.b();
    }

    public static void injectRequestHandler(ScriptApi scriptApi, javax.a.a_2<RequestHandlerHolder> provider) {
        scriptApi.settingsStore = provider.b();
    }

    public static void injectMountManager(ScriptApi scriptApi, javax.a.a_2<MountManager> provider) {
        scriptApi.deviceSettings = provider.b();
    }

    public static void injectDeviceProfile(ScriptApi scriptApi, javax.a.a_2<DeviceProfile> provider) {
        scriptApi.screenState = provider.b();
    }

    public static void injectSettingsSource(ScriptApi scriptApi, javax.a.a_2<SettingsSource> provider) {
        scriptApi.componentFactory = provider.b();
    }

    public static void injectPlayerSettings(ScriptApi scriptApi, javax.a.a_2<PlayerSettings> provider) {
        scriptApi.networkSettings = provider.b();
    }
}
