package com.qualevel.stbemu.webview;

import com.qualevel.stbemu.callbacks.model.PlayerRegistry;
import com.qualevel.stbemu.database.DatabaseHelper;
import com.qualevel.stbemu.database.Profile;
import com.qualevel.stbemu.device.profile.DeviceProfile;

public final class PageMembersInjector implements b.a_2<MyWebView> {
    private final javax.a.a_2<DeviceProfile> httpProvider;
    private final javax.a.a_2<DatabaseHelper> databaseProvider;
    private final javax.a.a_2<Profile> settingsProvider;
    private final javax.a.a_2<PlayerRegistry> firmwareProvider;

    public PageMembersInjector(javax.a.a_2<DeviceProfile> http_, javax.a.a_2<DatabaseHelper> settings_, javax.a.a_2<Profile> database_, javax.a.a_2<PlayerRegistry> portal_) {
        assert http_ != null;
        this.httpProvider = http_;
        assert settings_ != null;
        this.databaseProvider = settings_;
        assert database_ != null;
        this.settingsProvider = database_;
        assert portal_ != null;
        this.firmwareProvider = portal_;
    }

    public static b.a_2<MyWebView> create(javax.a.a_2<DeviceProfile> http_, javax.a.a_2<DatabaseHelper> settings_, javax.a.a_2<Profile> database_, javax.a.a_2<PlayerRegistry> portal_) {
        return new PageMembersInjector(http_, settings_, database_, portal_);
    }

    @Override
    public void a(MyWebView instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.firmware = this.httpProvider.b();
        instance.settings = this.databaseProvider.b();
        instance.database = this.settingsProvider.b();
        instance.portal = this.firmwareProvider.b();
    }
}
