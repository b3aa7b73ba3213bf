/*
 * Holds the objects handed out by the provider classes in this package, and chooses a device
 * firmware for the current Profile while it is being constructed. The constructor stores its
 * arguments, then createFirmwareHelper runs the registered helpers through FirmwareMatcher
 * (matchesFirmware), runs the chosen helper's profiles through EntryKeyMatcher (matchesEntry) and
 * EntryValueExtractor, and builds a DeviceProfile by reflection from the profile class it finds.
 * That DeviceProfile then creates the SettingsSource. The providers read the package-private
 * getters, so the module must be fully constructed before a component is built from it.
 */
package com.qualevel.stbemu.callbacks.di;

import android.app.Activity;

import com.qualevel.stbemu.scan.helpers.HelperRegistry;
import com.qualevel.stbemu.cache.bindings.SettingsSource;
import com.qualevel.stbemu.device.profile.DeviceProfile;
import com.qualevel.stbemu.device.profile.StbProfileBase;
import com.qualevel.stbemu.devices.mag250.Mag250GenericFirmware;
import com.qualevel.stbemu.actions2.SettingsManager;
import com.qualevel.stbemu.database.DatabaseHelper;
import com.qualevel.stbemu.database.Profile;
import com.qualevel.stbemu.player.DefaultPlayerSettings;
import com.qualevel.stbemu.callbacks.model.PlayerRegistry;
import com.qualevel.stbemu.callbacks.model.PlayerSettings;
import com.qualevel.stbemu.dao.DatabaseSession;
import com.qualevel.stbemu.media.MountManager;
import com.qualevel.stbemu.browser.api.ScanManager;
import com.qualevel.stbemu.webview.RequestHandlerHolder;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

import timber.log.Timber;

public class AppModule {
  private Activity activity;

  private DatabaseHelper databaseHelper;

  /**
   * Its helper profile id and profile name drive firmware selection, and it is the constructor
   * argument of whichever DeviceProfile gets built.
   */
  private Profile settings;

  private SettingsManager manager;

  private PlayerRegistry layoutConfig;

  private DatabaseSession configHelper;

  private MountManager profileStore;

  private RequestHandlerHolder settingsStore;

  /**
   * Built once in the constructor and null if reflective construction threw.
   */
  private DeviceProfile firmwareHelper;

  /**
   * Created from firmwareHelper with the settings; stays null whenever firmwareHelper is null.
   */
  private SettingsSource firmware;

  /**
   * Holds the constructor's scanHelper argument.
   */
  private ScanManager helper;

  /**
   * Order matters here: settings must be stored before createFirmwareHelper runs, because the
   * matchers and the reflective constructor call all read this.settings.
   */
  public AppModule(
    final Activity activity,
    final DatabaseHelper helper,
    final Profile settings,
    final SettingsManager manager,
    final PlayerRegistry layoutConfig,
    final DatabaseSession configHelper,
    final MountManager profileStore,
    final RequestHandlerHolder settingsStore,
    final ScanManager scanHelper) {
    this.activity = activity;

    this.databaseHelper = helper;
    this.settings = settings;
    this.manager = manager;
    this.layoutConfig = layoutConfig;
    this.configHelper = configHelper;
    this.profileStore = profileStore;
    this.settingsStore = settingsStore;
    this.helper = scanHelper;

    Timber.d("Trying to get a firmware for profile");
    this.firmwareHelper = this.createFirmwareHelper();

    // When createFirmwareHelper returns null, firmware stays null and DeviceProvider and
    // FirmwareProvider throw NullPointerException when asked for these values.
    if (this.firmwareHelper != null) {
      this.firmware = this.firmwareHelper.createDevice(settings);
    }
  }

  private DeviceProfile createFirmwareHelper() {
    // This cast happens outside the try block, so a helper that is not an StbProfileBase surfaces
    // as an uncaught ClassCastException from the constructor.
    final StbProfileBase helper =
      (StbProfileBase)
        // convert the collection of helpers to a stream
        com.b.a.i.a(HelperRegistry.getHelpers())
          // find the helper which support our current profile
          .a(FirmwareMatcher.create(this))
          // get the first result
          .b()
          // if not present... return the default helper
          .c(HelperRegistry.getDefaultHelper());

    Timber.d("Firmware helper %s", helper);
    // Profiles are handled as Map entries: EntryKeyMatcher compares each entry's String key with
    // the Profile's name, and EntryValueExtractor maps a matching entry to its value, an
    // StbProfileBase.Profile.
    final com.b.a.h_2 result =
        com.b.a.i.a(helper.getProfiles())
          // find the profile that indicates our profile
          .a(EntryKeyMatcher.create(this))
          // return the value from the key=>value result
          .a(EntryValueExtractor.getInstance())
          // get the first result
          .b();

    try {
      // result.c() picks the branch: when true, result.b() is read as the StbProfileBase.Profile
      // whose class is instantiated; otherwise Mag250GenericFirmware is built with the same
      // settings.
      if (result.c()) {
        Timber.d("Using firmware %s", ((StbProfileBase.Profile) result.b()).getProfileClass());

        // The profile class needs a public constructor taking a single Profile, because
        // getConstructor only finds public constructors; exceptions thrown inside that constructor
        // arrive wrapped in InvocationTargetException.
        return (DeviceProfile) ((StbProfileBase.Profile) result.b())
          .getProfileClass()
          .getConstructor(Profile.class)
          .newInstance(this.settings);
      } else {
        Timber.d("Using default firmware %s", Mag250GenericFirmware.class);
        return new Mag250GenericFirmware(this.settings);
      }
    } catch (final NoSuchMethodException exception) {
      // A missing constructor is logged along with the class name, and control falls through to
      // return null.
      Timber.e(exception);
      Timber.e(
          "Have you declared a public constructor for class %s?",
          ((StbProfileBase.Profile) result.b()).getProfileClass().getName());
    } catch (final InstantiationException
        | IllegalAccessException
        | InvocationTargetException
        | NullPointerException exception) {
      // These failures are only logged; none of them is rethrown to the caller.
      Timber.e(exception);
    }

    // Reached only after one of the caught exceptions; the constructor then skips creating
    // firmware.
    return null;
  }


  /*package*/ boolean matchesFirmware(final StbProfileBase profileBase) {
    // A null profile id on the helper throws NullPointerException; a null helper id on settings
    // just yields false, since equals(null) is false.
    return profileBase.getProfileId().equals(this.settings.getHelperProfileId());
  }

  /*package*/ boolean matchesEntry(final Map.Entry entry) {
    // Keys must be Strings: any other key type throws ClassCastException, and a null key throws
    // NullPointerException.
    return ((String) entry.getKey()).equals(this.settings.getProfileName());
  }

  Activity getActivity() {
    return this.activity;
  }

  DatabaseHelper getDatabaseHelper() {
    return this.databaseHelper;
  }

  Profile getSettings() {
    return this.settings;
  }

  SettingsManager getManager() {
    return this.manager;
  }

  PlayerRegistry getLayoutConfig() {
    return this.layoutConfig;
  }

  DatabaseSession getConfigHelper() {
    return this.configHelper;
  }

  MountManager getProfileStore() {
    return this.profileStore;
  }

  DeviceProfile getFirmwareHelper() {
    return this.firmwareHelper;
  }

  SettingsSource getFirmware() {
    return this.firmware;
  }

  /**
   * Unlike the other getters, this returns no stored field; it calls
   * DefaultPlayerSettings.getInstance() on every call.
   */
  PlayerSettings getLayoutProvider() {
    return DefaultPlayerSettings.getInstance();
  }


  RequestHandlerHolder getSettingsStore() {
    return this.settingsStore;
  }

  ScanManager getHelper() {
    return this.helper;
  }
}
