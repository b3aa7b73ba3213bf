/*
 * Dagger members injector that gives a MyWebView four dependencies, each obtained by calling get()
 * on its provider every time injectMembers runs. The DeviceProfile provider fills firmware,
 * DatabaseHelper fills settings, Profile fills database and PlayerRegistry fills portal.
 * PageWebViewClient reads webView.database in its constructor, so injection must happen before
 * such a client is created.
 */
package com.qualevel.stbemu.webview;

import com.qualevel.stbemu.callbacks.model.PlayerRegistry;
import com.qualevel.stbemu.database.DatabaseHelper;
import com.qualevel.stbemu.database.Profile;
import com.qualevel.stbemu.device.profile.DeviceProfile;

public final class PageMembersInjector implements dagger.MembersInjector<MyWebView> {
    private final javax.inject.Provider<DeviceProfile> httpProvider;
    private final javax.inject.Provider<DatabaseHelper> databaseProvider;
    private final javax.inject.Provider<Profile> settingsProvider;
    private final javax.inject.Provider<PlayerRegistry> firmwareProvider;

    /**
     * Arguments are kept in their given order: first DeviceProfile, second DatabaseHelper, third
     * Profile, fourth PlayerRegistry. The asserts run only when assertions are enabled; otherwise
     * a null provider fails later, with NullPointerException, inside injectMembers.
     */
    public PageMembersInjector(javax.inject.Provider<DeviceProfile> http_, javax.inject.Provider<DatabaseHelper> settings_, javax.inject.Provider<Profile> database_, javax.inject.Provider<PlayerRegistry> portal_) {
        assert http_ != null;
        this.httpProvider = http_;
        assert settings_ != null;
        this.databaseProvider = settings_;
        assert database_ != null;
        this.settingsProvider = database_;
        assert portal_ != null;
        this.firmwareProvider = portal_;
    }

    public static dagger.MembersInjector<MyWebView> create(javax.inject.Provider<DeviceProfile> http_, javax.inject.Provider<DatabaseHelper> settings_, javax.inject.Provider<Profile> database_, javax.inject.Provider<PlayerRegistry> portal_) {
        return new PageMembersInjector(http_, settings_, database_, portal_);
    }

    /**
     * A null target is rejected before any provider is asked for a value.
     */
    @Override
    public void injectMembers(MyWebView instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.firmware = this.httpProvider.get();
        instance.settings = this.databaseProvider.get();
        instance.database = this.settingsProvider.get();
        instance.portal = this.firmwareProvider.get();
    }
}
