/*
 * Base for emulated set-top-box devices: fixes the KeyEventData strings for each button, fills the
 * inherited classesByKey map with script bridge classes, and resolves screen size and user agent
 * from stored settings. loadResolution must run before getWidth or getHeight return non-null
 * values. getUserAgent prefers a profile override, then the stored key matched against the list
 * HelperRegistry gives for this class, then the first list entry, which it saves back through the
 * injected DatabaseSession. Subclasses supply model, firmware, serial and image details.
 */
package com.qualevel.stbemu.device.profile;

import android.os.Build;

import java.util.ArrayList;
import java.util.Map;

import com.qualevel.stbemu.actions2.ActionHelper;
import com.qualevel.stbemu.actions2.SettingsManager;
import com.qualevel.stbemu.browser.api.ProfileRecord;
import com.qualevel.stbemu.database.Profile;
import com.qualevel.stbemu.scripting.CookieApi;
import com.qualevel.stbemu.scripting.KeyEventData;
import com.qualevel.stbemu.scripting.ScreenApi;
import com.qualevel.stbemu.scripting.ScriptApi;
import com.qualevel.stbemu.scan.helpers.HelperRegistry;
import com.qualevel.stbemu.jsbridge.AutoUpdateBridge;
import com.qualevel.stbemu.jsbridge.DeviceInfoBridge;
import com.qualevel.stbemu.jsbridge.DownloadBridge;
import com.qualevel.stbemu.jsbridge.PlayerEventBridge;
import com.qualevel.stbemu.jsbridge.PvrTaskBridge;
import com.qualevel.stbemu.jsbridge.SettingsBridge;
import com.qualevel.stbemu.jsbridge.StorageBridge;
import com.qualevel.stbemu.jsbridge.TimeShiftBridge;
import com.qualevel.stbemu.jsbridge.UpnpBridge;
import com.qualevel.stbemu.jsbridge.WebFaceBridge;
import com.qualevel.stbemu.jsbridge.WebViewBridge;
import com.qualevel.stbemu.jsbridge.WebWindowMessageBridge;
import com.qualevel.stbemu.cache.bindings.PortalSettings;
import com.qualevel.stbemu.cache.bindings.SettingsSource;
import com.google.android.gms.common.annotation.KeepName;

import timber.log.Timber;

public abstract class StbDevice extends DeviceProfile {

    /**
     * Each constant is a KeyEventData turned into a String once at class load. Some pairs are
     * built from identical arguments: BTN_VIDEO_PREVIOUS and BTN_VIDEO_REWIND, BTN_VIDEO_NEXT and
     * BTN_VIDEO_FORWARD, BTN_EPG and BTN_PHONE, BTN_WEB and BTN_APP. USB_DEVICE_CONNECTED differs
     * from BTN_RED only in its boolean arguments, as USB_DEVICE_DISCONNECTED does from BTN_GREEN.
     */
    @KeepName
    public static final String
            BTN_LEFT = new KeyEventData(37, 37).toString(),
            BTN_UP = new KeyEventData(38, 38).toString(),
            BTN_RIGHT = new KeyEventData(39, 39).toString(),
            BTN_DOWN = new KeyEventData(40, 40).toString(),
            BTN_OK = new KeyEventData(13, 13).toString(),
            BTN_BACK = new KeyEventData(8, 8).toString(),
            BTN_PG_UP = new KeyEventData(33, 33).toString(),
            BTN_PG_DOWN = new KeyEventData(34, 34).toString(),
            BTN_VIDEO_FORWARD = new KeyEventData(70, 102, 70, 70, true, false, false).toString(),
            BTN_VIDEO_REWIND = new KeyEventData(66, 98, 66, 66, true, false, false).toString(),
            BTN_VIDEO_STOP = new KeyEventData(83, 83, 83, 83, true, false, false).toString(),
            BTN_VIDEO_PLAY_PAUSE = new KeyEventData(82, 82, 82, 82, true, false, false).toString(),
            BTN_EXIT = new KeyEventData(27, 27).toString(),
            BTN_MENU = new KeyEventData(122, 122, 122, 122, false, true, false).toString(),
            BTN_REFRESH = new KeyEventData(116, 116, 116, 116, false, true, false).toString(),
            BTN_CHANNEL_PLUS = new KeyEventData(9, 9).toString(),
            BTN_CHANNEL_MINUS = new KeyEventData(9, 9, false, false, true).toString(),
            BTN_SERVICE = new KeyEventData(120, 120, false, true, false).toString(),
            BTN_TV = new KeyEventData(121, 121, false, true, false).toString(),
            BTN_EPG = new KeyEventData(119, 119, false, true, false).toString(),
            BTN_PHONE = new KeyEventData(119, 119, false, true, false).toString(),
            BTN_FRAME = new KeyEventData(117, 117, false, true, false).toString(),
            BTN_INFO = new KeyEventData(89, 89, true, false, false).toString(),
            BTN_VOLUME_UP = new KeyEventData(43, 107, 107, 107, false, false, false).toString(),
            BTN_VOLUME_DOWN = new KeyEventData(45, 109, 109, 109, false, false, false).toString(),
            BTN_RED = new KeyEventData(112, 112, false, true, false).toString(),
            BTN_GREEN = new KeyEventData(113, 113, false, true, false).toString(),
            BTN_YELLOW = new KeyEventData(114, 114, false, true, false).toString(),
            BTN_BLUE = new KeyEventData(115, 115, false, true, false).toString(),
            BTN_WEB = new KeyEventData(123, 123, false, true, false).toString(),
            BTN_APP = new KeyEventData(123, 123, false, true, false).toString(),
            BTN_MUTE = new KeyEventData(192, 192, true, true, false).toString(),
            BTN_VIDEO_PREVIOUS = new KeyEventData(66, 98, 66, 66, true, false, false).toString(),
            BTN_VIDEO_NEXT = new KeyEventData(70, 102, 70, 70, true, false, false).toString(),
            BTN_KEYPAD_0 = new KeyEventData(48, 48).toString(),
            BTN_KEYPAD_1 = new KeyEventData(49, 49).toString(),
            BTN_KEYPAD_2 = new KeyEventData(50, 50).toString(),
            BTN_KEYPAD_3 = new KeyEventData(51, 51).toString(),
            BTN_KEYPAD_4 = new KeyEventData(52, 52).toString(),
            BTN_KEYPAD_5 = new KeyEventData(53, 53).toString(),
            BTN_KEYPAD_6 = new KeyEventData(54, 54).toString(),
            BTN_KEYPAD_7 = new KeyEventData(55, 55).toString(),
            BTN_KEYPAD_8 = new KeyEventData(56, 56).toString(),
            BTN_KEYPAD_9 = new KeyEventData(57, 57).toString(),
            USB_DEVICE_CONNECTED = new KeyEventData(112, 112, true, false, false).toString(),
            USB_DEVICE_DISCONNECTED = new KeyEventData(113, 113, true, false, false).toString();

    /**
     * These statics, including the two timestamps that start at 0, are shared by every instance
     * and subclass; being non-final, a write from any one device changes them for all.
     */
    protected static String groupNameKey = "-device-group-name-";
    protected static String updateListUrl = "http://mag.infomir.com.ua/250/update_list.txt";
    protected static String imageUpdateUrl = "http://mag.infomir.com.ua/250/imageupdate";
    protected static int retryCount = 2;
    protected static int maxRetries = 2;
    protected static int maxEntries = 250;
    protected static String imageDateKey = "-image-date-";
    protected static String imageDescriptionKey = "-image-description-";
    protected static String imageVersionKey = "-image-version-";
    protected static long lastCheckTime = 0L;
    protected static long lastUpdateTime = 0L;
    /**
     * Both stay null until loadResolution runs, and getWidth and getHeight hand back that null
     * unchanged.
     */
    private Integer width = null;
    private Integer height = null;

    public StbDevice(Profile profile) {
        super(profile);

        Class<? extends ScriptApi> stbBridgeClass;
        // One bridge class serves three keys, stb, gSTB_TMP_OBJECT and gSTB, chosen once here from
        // the profile's isNewApi flag; changing the flag later does not update this map.
        if (profile.isNewApi()) {
            stbBridgeClass = DeviceInfoBridge.class;
        } else {
            stbBridgeClass = SettingsBridge.class;
        }

        // These three go straight into the map, so a subclass overriding register does not see
        // them; the rest below pass through register.
        classesByKey.put("stb", stbBridgeClass);
        classesByKey.put("gSTB_TMP_OBJECT", stbBridgeClass);
        classesByKey.put("$$__screen", ScreenApi.class);

        register("gSTB", stbBridgeClass);
        register("stbWindowMgr", WebFaceBridge.class);
        register("pvrManager", PvrTaskBridge.class);
        register("stbWebWindow", WebWindowMessageBridge.class);
        register("stbDownloadManager", DownloadBridge.class);
        register("stbEvent", PlayerEventBridge.class);
        register("stbUpdate", AutoUpdateBridge.class);
        register("timeShift", TimeShiftBridge.class);
        register("stbStorage", StorageBridge.class);
        register("stbUPnP", UpnpBridge.class);
        register("epgManager", WebViewBridge.class);

        // Exact equality: cookieManager is registered only on that one API level, not on earlier
        // or later ones.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            register("cookieManager", CookieApi.class);
        }
    }

    /**
     * A HashMap put, so registering an existing key replaces its class. Being protected and called
     * from this constructor, a subclass override runs before that subclass's own field
     * initializers.
     */
    protected void register(String key, Class<? extends ScriptApi> clazz) {
        classesByKey.put(key, clazz);
    }

    /**
     * Returns the live map, not a copy, so callers that add or remove entries change this device's
     * registrations.
     */
    @Override
    public Map<String, Class<? extends ScriptApi>> getClassMap() {
        return classesByKey;
    }

    @Override
    public void loadResolution() {
        // The setting comes from SettingsManager's current object, cast to Profile, not from this
        // device's own database field; a non-Profile value there throws ClassCastException.
        String resolution = ((Profile) SettingsManager.getInstance().getEpg()).getResolutionSetting();
        Timber.d("Resolution: %s", resolution);

        if (resolution == null || resolution.equals("tvsystem_res")) {
            width = 1280;
            height = 720;
        } else {
            // Splitting on the letter x: 1920x1080 gives two parts and sets 1920 by 1080; 1920x
            // gives one part, because trailing empty parts are dropped, and falls back to 1280 by
            // 720; 1920x1080x2 gives three and also falls back.
            String[] split = resolution.split("x");
            if (split.length == 2) {
                // A part that is not an integer, such as axb, makes parseInt throw
                // NumberFormatException out of this method; if only the second part fails, width
                // is already updated while height keeps its earlier value.
                width = Integer.parseInt(split[0]);
                height = Integer.parseInt(split[1]);
                Timber.d("Got resolution %sx%d", width, height);
            } else {
                Timber.d("Resolution format is invalid: %s", resolution);
                width = 1280;
                height = 720;
            }
        }

        Timber.d("Config resolution: %dx%d", width, height);
    }

    public abstract String getModelName();
    public abstract String getFirmwareVersion();
    public abstract String getSerialNumber();
    /**
     * Unlike the abstract getters around it, this has a fixed return, so subclasses get it unless
     * they override; the same holds for getHardwareVersion and getChipVersion.
     */
    public String getBuildNumber(){
        return "328";
    }
    public abstract String getImageDate();
    public abstract String getImageDescription();
    public abstract String getImageVersion();
    public String getHardwareVersion(){
        return "134";
    }
    public String getChipVersion(){
        return "0x566";
    }

    /** The image a page installed through stbUpdate, null until then; it lasts as long as this device. */
    protected FirmwareInfo firmwareInfo;

    /**
     * Replaces the reference outright; a later call overwrites earlier info and null is stored as
     * given.
     */
    public void applyUpdate(FirmwareInfo info) {
        firmwareInfo = info;
    }

    /**
     * Fields are package-private with setters only, so code outside this package can fill an
     * instance but only code inside it can read the values.
     */
    public static class FirmwareInfo {
        String version;
        String description;
        String date;

        public void setVersion(String version) {
            this.version = version;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }

    /**
     * Delegates to the subclass's getImageDate, so the default key follows whatever image date the
     * concrete device reports.
     */
    @Override
    public String getDefaultKey() {
        return getImageDate();
    }

    /**
     * Each call builds a new PortalSettings tied to this device and the given record; nothing is
     * cached here.
     */
    @Override
    public SettingsSource createDevice(ProfileRecord record) {
        return new PortalSettings(this, record);
    }

    @Override
    public String getUserAgent() {
        // An override stored in the profile wins outright, and the helper list is not consulted at
        // all in that case.
        if (database.hasUserAgentOverride()) {
            return database.getUserAgentOverride();
        } else {
            // The list comes from the helper registered for getUserAgentClass, asked for this
            // runtime class, so subclasses with different classes can get different lists.
            ArrayList<StbProfileBase.UserAgent> userAgents =
                    HelperRegistry.findHelper(getUserAgentClass()).getUserAgentsFor(getClass());
            String key = database.getUserAgentKey();

            // With a stored key, UserAgentMatcher compares each entry's name to it exactly and
            // case-sensitively, and ProfileLookup is built from the same key and list for the case
            // where none matches.
            if (key != null) {
                return (String) com.b.a.i.a(userAgents)
                        .a(UserAgentMatcher.of(key))
                        .a(UserAgentFunction.getInstance())
                        .b()
                        .a(ProfileLookup.create(key, userAgents));
            } else if (!userAgents.isEmpty()) {
                // With no key but a non-empty list, the first entry is chosen: its name is written
                // into the profile and the profile saved through helper before its user-agent
                // string is returned, so this call has a database side effect.
                StbProfileBase.UserAgent userAgent = userAgents.get(0);
                database.setUserAgent(userAgent.getName());
                helper.insert(database);
                return userAgent.getUserAgent();
            }

            // Reached only when the key is null and the list is empty.
            return "--user-agent-not-set--";
        }
    }

    // Fallback used by ProfileLookup when no user agent matches the stored key.
    static String userAgentNotFound(String key, ArrayList<StbProfileBase.UserAgent> userAgents) {
        Timber.w("User agent for key %s not found in %s. Using the first available one.", key, userAgents);
        return (String) com.b.a.i.a(userAgents)
                .b()
                .a(FallbackUserAgentFunction.getInstance())
                .c("--user-agent-not-found---");
    }

    @Override
    public String resolveUserAgent(String userAgent) {
        // Only IllegalArgumentException is caught: it is logged and the input comes back
        // unchanged; any other exception from ActionHelper.resolve propagates to the caller.
        try {
            return (String) ActionHelper.resolve(getClass(), userAgent);
        } catch (IllegalArgumentException e) {
            Timber.e(e);
            return userAgent;
        }
    }

    @Override
    public Integer getWidth() {
        return this.width;
    }

    @Override
    public Integer getHeight() {
        return this.height;
    }
}
