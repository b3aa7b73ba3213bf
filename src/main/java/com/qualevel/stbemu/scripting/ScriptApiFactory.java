/*
 * Dagger members injector for ScriptApi: it holds ten providers, and injectMembers calls get on
 * each and writes the result into the matching field of the target. Each static inject method does
 * the same for one field. Field names do not follow the provider types, so check the pairing in
 * injectMembers when adding or renaming a dependency. Being in ScriptApi's package lets it write
 * the package-private settingsManager field directly.
 */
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

public final class ScriptApiFactory implements dagger.MembersInjector<ScriptApi> {
    private final javax.inject.Provider<Activity> activityProvider;
    private final javax.inject.Provider<Profile> databaseProvider;
    private final javax.inject.Provider<SettingsManager> settingsManagerProvider;
    private final javax.inject.Provider<PlayerRegistry> playerRegistryProvider;
    private final javax.inject.Provider<DatabaseSession> sessionProvider;
    private final javax.inject.Provider<RequestHandlerHolder> requestHandlerProvider;
    private final javax.inject.Provider<MountManager> mountManagerProvider;
    private final javax.inject.Provider<DeviceProfile> deviceProfileProvider;
    private final javax.inject.Provider<SettingsSource> settingsSourceProvider;
    private final javax.inject.Provider<PlayerSettings> playerSettingsProvider;

    /**
     * Each assert runs only when Java assertions are enabled; with them off, a null provider is
     * stored and fails later at get.
     */
    public ScriptApiFactory(javax.inject.Provider<Activity> provider1, javax.inject.Provider<Profile> provider2, javax.inject.Provider<SettingsManager> provider3, javax.inject.Provider<PlayerRegistry> provider4, javax.inject.Provider<DatabaseSession> provider5, javax.inject.Provider<RequestHandlerHolder> provider6, javax.inject.Provider<MountManager> provider7, javax.inject.Provider<DeviceProfile> provider8, javax.inject.Provider<SettingsSource> provider9, javax.inject.Provider<PlayerSettings> provider10) {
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

    /**
     * Arguments go in constructor order; every provider type differs, so a misplaced argument
     * fails to compile.
     */
    public static dagger.MembersInjector<ScriptApi> create(javax.inject.Provider<Activity> provider1, javax.inject.Provider<Profile> provider2, javax.inject.Provider<SettingsManager> provider3, javax.inject.Provider<PlayerRegistry> provider4, javax.inject.Provider<DatabaseSession> provider5, javax.inject.Provider<RequestHandlerHolder> provider6, javax.inject.Provider<MountManager> provider7, javax.inject.Provider<DeviceProfile> provider8, javax.inject.Provider<SettingsSource> provider9, javax.inject.Provider<PlayerSettings> provider10) {
        return new ScriptApiFactory(provider1, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10);
    }

    @Override
    public void injectMembers(ScriptApi scriptApi) {
        // A null target fails at once with a message, before any provider's get runs.
        if (scriptApi == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider is called once per injection; whether get returns a shared or a fresh
        // object depends on how that provider was bound.
        scriptApi.activity = this.activityProvider.get();
        scriptApi.database = this.databaseProvider.get();
        scriptApi.settingsManager = this.settingsManagerProvider.get();
        // The registry goes to captureSettings, the session to audioSettings, the request handler
        // holder to settingsStore, the mount manager to deviceSettings, the device profile to
        // screenState, the settings source to componentFactory and the player settings to
        // networkSettings.
        scriptApi.captureSettings = this.playerRegistryProvider.get();
        scriptApi.audioSettings = this.sessionProvider.get();
        scriptApi.settingsStore = this.requestHandlerProvider.get();
        scriptApi.deviceSettings = this.mountManagerProvider.get();
        // screenState has to be set here, because ScreenApi's constructor calls loadResolution on
        // it right after super returns.
        scriptApi.screenState = this.deviceProfileProvider.get();
        scriptApi.componentFactory = this.settingsSourceProvider.get();
        scriptApi.networkSettings = this.playerSettingsProvider.get();
    }

    /**
     * Single-field setters that mirror injectMembers; unlike it, they do not check scriptApi for
     * null, so a null target throws NullPointerException on the assignment.
     */
    public static void injectActivity(ScriptApi scriptApi, javax.inject.Provider<Activity> provider) {
        scriptApi.activity = provider.get();
    }

    public static void injectDatabase(ScriptApi scriptApi, javax.inject.Provider<Profile> provider) {
        scriptApi.database = provider.get();
    }

    public static void injectSettingsManager(ScriptApi scriptApi, javax.inject.Provider<SettingsManager> provider) {
        scriptApi.settingsManager = provider.get();
    }

    public static void injectPlayerRegistry(ScriptApi scriptApi, javax.inject.Provider<PlayerRegistry> provider) {
        // Sets captureSettings, the registry that getCaptureSettings reads the current player
        // from.
        scriptApi.captureSettings = provider.get();
    }

    public static void injectSession(ScriptApi scriptApi, javax.inject.Provider<DatabaseSession> provider) {
        scriptApi.audioSettings = provider.get();
    }

    public static void injectRequestHandler(ScriptApi scriptApi, javax.inject.Provider<RequestHandlerHolder> provider) {
        // Sets settingsStore from the provider; the ScriptApi constructor takes its injector from
        // the host controller, not from this field.
        scriptApi.settingsStore = provider.get();
    }

    public static void injectMountManager(ScriptApi scriptApi, javax.inject.Provider<MountManager> provider) {
        scriptApi.deviceSettings = provider.get();
    }

    public static void injectDeviceProfile(ScriptApi scriptApi, javax.inject.Provider<DeviceProfile> provider) {
        // Sets screenState, which ScreenApi reads for width and height.
        scriptApi.screenState = provider.get();
    }

    public static void injectSettingsSource(ScriptApi scriptApi, javax.inject.Provider<SettingsSource> provider) {
        // Sets componentFactory, which the ScriptApi store getters cast to SettingsAccessor.
        scriptApi.componentFactory = provider.get();
    }

    public static void injectPlayerSettings(ScriptApi scriptApi, javax.inject.Provider<PlayerSettings> provider) {
        // Sets networkSettings from the PlayerSettings provider.
        scriptApi.networkSettings = provider.get();
    }
}
