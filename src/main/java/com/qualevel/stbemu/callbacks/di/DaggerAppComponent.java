/*
 * Wires one AppModule into the four inject methods of AppComponent. The required call order is
 * builder().appModule(module).build(). The constructor runs initialize once, which wraps the
 * module's getters in provider factories and passes those providers to members injectors for
 * ScriptApi, MyWebView, ChannelScanBridge and PortalCookieJar. Each inject call only forwards its
 * target to the matching injector, and every provider reads from the same AppModule.
 */
package com.qualevel.stbemu.callbacks.di;

import android.app.Activity;

import com.qualevel.stbemu.scripting.ScriptApi;
import com.qualevel.stbemu.scripting.ScriptApiFactory;
import com.qualevel.stbemu.jsbridge.ChannelScanBridge;
import com.qualevel.stbemu.jsbridge.WebBridgeMembersInjector;
import com.qualevel.stbemu.cache.bindings.SettingsSource;
import com.qualevel.stbemu.device.profile.DeviceProfile;
import com.qualevel.stbemu.actions2.SettingsManager;
import com.qualevel.stbemu.database.DatabaseHelper;
import com.qualevel.stbemu.database.Profile;
import com.qualevel.stbemu.callbacks.model.PlayerRegistry;
import com.qualevel.stbemu.callbacks.model.PlayerSettings;
import com.qualevel.stbemu.dao.DatabaseSession;
import com.qualevel.stbemu.media.MountManager;
import com.qualevel.stbemu.browser.api.ScanManager;
import com.qualevel.stbemu.webview.MyWebView;
import com.qualevel.stbemu.webview.PageMembersInjector;
import com.qualevel.stbemu.webview.PortalCookieJar;
import com.qualevel.stbemu.webview.PortalCookieJarInjector;
import com.qualevel.stbemu.webview.RequestHandlerHolder;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Activity> activityProvider;

  private Provider<Profile> databaseProvider;

  private Provider<SettingsManager> managerProvider;

  private Provider<PlayerRegistry> layoutProvider;

  private Provider<DatabaseSession> configProvider;

  private Provider<RequestHandlerHolder> settingsProvider;

  private Provider<MountManager> storeProvider;

  private Provider<DeviceProfile> firmwareProvider;

  private Provider<ScanManager> helperProvider;

  private Provider<SettingsSource> firmwareHelperProvider;

  private Provider<PlayerSettings> layoutConfigProvider;

  private MembersInjector<ScriptApi> firmwareInjector;

  private Provider<DatabaseHelper> databaseHelperProvider;

  private MembersInjector<MyWebView> presenterProvider;

  private MembersInjector<ChannelScanBridge> profileProvider;

  private MembersInjector<PortalCookieJar> deviceProvider;

  /**
   * Instances come only from Builder.build(); the assert takes effect only when assertions are
   * enabled.
   */
  private DaggerAppComponent(final Builder builder) {
    assert builder != null;
    this.initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers must exist before the injectors that take them: ScriptApiFactory uses the first ten,
   * PageMembersInjector needs databaseHelperProvider, and WebBridgeMembersInjector needs
   * helperProvider, which is created just before it.
   */
  private void initialize(final Builder builder) {
    this.activityProvider = ActivityProvider.create(builder.appModule);
    this.databaseProvider = DatabaseProvider.create(builder.appModule);
    this.managerProvider = ManagerProvider.create(builder.appModule);
    // layoutProvider is filled by FirmwareHelperProvider, which yields the module's PlayerRegistry
    // from getLayoutConfig.
    this.layoutProvider = FirmwareHelperProvider.create(builder.appModule);
    // configProvider is filled by LayoutProvider, which yields the DatabaseSession from
    // getConfigHelper.
    this.configProvider = LayoutProvider.create(builder.appModule);
    this.settingsProvider = SettingsProvider.create(builder.appModule);
    // storeProvider yields the MountManager through ProfileProvider.
    this.storeProvider = ProfileProvider.create(builder.appModule);
    // firmwareProvider yields the DeviceProfile and firmwareHelperProvider yields the
    // SettingsSource; a get() on either throws NullPointerException if AppModule could not build
    // its firmware.
    this.firmwareProvider = FirmwareProvider.create(builder.appModule);
    this.firmwareHelperProvider = DeviceProvider.create(builder.appModule);
    this.layoutConfigProvider = ConfigProvider.create(builder.appModule);
    // Argument order must follow the parameter order of ScriptApiFactory.create.
    this.firmwareInjector =
        ScriptApiFactory.create(
            this.activityProvider,
            this.databaseProvider,
            this.managerProvider,
            this.layoutProvider,
            this.configProvider,
            this.settingsProvider,
            this.storeProvider,
            this.firmwareProvider,
            this.firmwareHelperProvider,
            this.layoutConfigProvider);
    this.databaseHelperProvider = DatabaseHelperProvider.create(builder.appModule);
    // MyWebView receives only four providers: the DeviceProfile, DatabaseHelper, Profile and
    // PlayerRegistry ones.
    this.presenterProvider =
        PageMembersInjector.create(
            this.firmwareProvider,
            this.databaseHelperProvider,
            this.databaseProvider,
            this.layoutProvider);
    this.helperProvider = HelperProvider.create(builder.appModule);
    // The same ten providers as ScriptApi, in the same order, with the ScanManager provider added
    // last.
    this.profileProvider =
        WebBridgeMembersInjector.create(
            this.activityProvider,
            this.databaseProvider,
            this.managerProvider,
            this.layoutProvider,
            this.configProvider,
            this.settingsProvider,
            this.storeProvider,
            this.firmwareProvider,
            this.firmwareHelperProvider,
            this.layoutConfigProvider,
            this.helperProvider);
    // PortalCookieJar receives only the DatabaseSession provider.
    this.deviceProvider = PortalCookieJarInjector.create(this.configProvider);
  }

  /**
   * The overload is chosen at compile time from the argument's static type; each one only forwards
   * to the injector built in initialize.
   */
  @Override
  public void inject(final ScriptApi scriptApi) {
    this.firmwareInjector.injectMembers(scriptApi);
  }

  @Override
  public void inject(final MyWebView webView) {
    this.presenterProvider.injectMembers(webView);
  }

  @Override
  public void inject(final ChannelScanBridge channelScanBridge) {
    this.profileProvider.injectMembers(channelScanBridge);
  }

  @Override
  public void inject(final PortalCookieJar cookieJar) {
    this.deviceProvider.injectMembers(cookieJar);
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public AppComponent build() {
      // A build without a prior appModule(...) call fails here with IllegalStateException, naming
      // AppModule's canonical class name.
      if (this.appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }

      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // checkNotNull rejects null at once with NullPointerException, so build() can only see a
      // missing call, never a null module.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
