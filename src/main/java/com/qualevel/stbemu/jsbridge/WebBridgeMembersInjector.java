/*
 * Dagger members injector that fills a ChannelScanBridge's dependencies from eleven providers. The
 * constructor or the static create factory captures the providers once. injectMembers then hands
 * ten of them to matching ScriptApiFactory helpers and sets the scanManager field directly from
 * the last one. Each field's type parameter, not its name, tells what it supplies: webViewProvider
 * supplies the ScanManager, and databaseProvider supplies the Profile.
 */
package com.qualevel.stbemu.jsbridge;

import android.app.Activity;

import com.qualevel.stbemu.actions2.SettingsManager;
import com.qualevel.stbemu.callbacks.model.PlayerRegistry;
import com.qualevel.stbemu.callbacks.model.PlayerSettings;
import com.qualevel.stbemu.dao.DatabaseSession;
import com.qualevel.stbemu.database.Profile;
import com.qualevel.stbemu.browser.api.ScanManager;
import com.qualevel.stbemu.media.MountManager;
import com.qualevel.stbemu.scripting.ScriptApiFactory;
import com.qualevel.stbemu.device.profile.DeviceProfile;
import com.qualevel.stbemu.cache.bindings.SettingsSource;
import com.qualevel.stbemu.webview.RequestHandlerHolder;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Typed to ChannelScanBridge through MembersInjector, so injectMembers accepts that type and its
 * subtypes.
 */
public final class WebBridgeMembersInjector implements MembersInjector<ChannelScanBridge>
{
  private final Provider<Activity> activityProvider;

  private final Provider<Profile> databaseProvider;

  private final Provider<SettingsManager> settingsProvider;

  private final Provider<PlayerRegistry> channelProvider;

  private final Provider<DatabaseSession> playerProvider;

  private final Provider<RequestHandlerHolder> windowManagerProvider;

  private final Provider<MountManager> webFaceProvider;

  private final Provider<DeviceProfile> bridgeProvider;

  private final Provider<SettingsSource> jsonProvider;

  private final Provider<PlayerSettings> resourceProvider;

  private final Provider<ScanManager> webViewProvider;

  /**
   * The asserts run only when the VM has assertions enabled; otherwise a null provider is stored
   * as is.
   */
  public WebBridgeMembersInjector(
      Provider<Activity> activityProvider,
      Provider<Profile> databaseProvider,
      Provider<SettingsManager> settingsProvider,
      Provider<PlayerRegistry> channelProvider,
      Provider<DatabaseSession> playerProvider,
      Provider<RequestHandlerHolder> windowManagerProvider,
      Provider<MountManager> webFaceProvider,
      Provider<DeviceProfile> bridgeProvider,
      Provider<SettingsSource> jsonProvider,
      Provider<PlayerSettings> resourceProvider,
      Provider<ScanManager> webViewProvider) {
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert channelProvider != null;
    this.channelProvider = channelProvider;
    assert playerProvider != null;
    this.playerProvider = playerProvider;
    assert windowManagerProvider != null;
    this.windowManagerProvider = windowManagerProvider;
    assert webFaceProvider != null;
    this.webFaceProvider = webFaceProvider;
    assert bridgeProvider != null;
    this.bridgeProvider = bridgeProvider;
    assert jsonProvider != null;
    this.jsonProvider = jsonProvider;
    assert resourceProvider != null;
    this.resourceProvider = resourceProvider;
    assert webViewProvider != null;
    this.webViewProvider = webViewProvider;
  }

  /**
   * Every Provider parameter has a distinct type argument, so passing them to the constructor in
   * the wrong order fails to compile.
   */
  public static MembersInjector<ChannelScanBridge> create(
      Provider<Activity> activityProvider,
      Provider<Profile> databaseProvider,
      Provider<SettingsManager> settingsProvider,
      Provider<PlayerRegistry> channelProvider,
      Provider<DatabaseSession> playerProvider,
      Provider<RequestHandlerHolder> windowManagerProvider,
      Provider<MountManager> webFaceProvider,
      Provider<DeviceProfile> bridgeProvider,
      Provider<SettingsSource> jsonProvider,
      Provider<PlayerSettings> resourceProvider,
      Provider<ScanManager> webViewProvider) {
    return new WebBridgeMembersInjector(
        activityProvider,
        databaseProvider,
        settingsProvider,
        channelProvider,
        playerProvider,
        windowManagerProvider,
        webFaceProvider,
        bridgeProvider,
        jsonProvider,
        resourceProvider,
        webViewProvider);
  }

  @Override
  public void injectMembers(ChannelScanBridge instance) {
    // A null target fails fast with a NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The helpers receive the Provider objects themselves, not provided values, so whether and
    // when get() is called is left to ScriptApiFactory.
    ScriptApiFactory.injectActivity(instance, activityProvider);
    ScriptApiFactory.injectDatabase(instance, databaseProvider);
    ScriptApiFactory.injectSettingsManager(instance, settingsProvider);
    ScriptApiFactory.injectPlayerRegistry(instance, channelProvider);
    ScriptApiFactory.injectSession(instance, playerProvider);
    ScriptApiFactory.injectRequestHandler(instance, windowManagerProvider);
    ScriptApiFactory.injectMountManager(instance, webFaceProvider);
    ScriptApiFactory.injectDeviceProfile(instance, bridgeProvider);
    ScriptApiFactory.injectSettingsSource(instance, jsonProvider);
    ScriptApiFactory.injectPlayerSettings(instance, resourceProvider);
    // Unlike the others, scanManager is resolved here with get(), so each injection stores the
    // instance the provider returns at this moment. This runs last, after all ten helpers.
    instance.scanManager = webViewProvider.get();
  }
}
