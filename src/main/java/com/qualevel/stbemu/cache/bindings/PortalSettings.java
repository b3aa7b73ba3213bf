/*
 * Gives one profile's box settings to the page objects as five PreferenceStore views. Each view is
 * a DbSettings that keeps its values as portal_data rows under its own type. The env store first
 * asks getDeviceValue for a handful of keys, which are read live from the StbDevice, and falls
 * back to the stored row only when that returns null. Time zones are written into the same env
 * store. Five other binding values are held only in fields of this object and never reach the
 * database.
 */
package com.qualevel.stbemu.cache.bindings;

import android.os.Environment;

import com.qualevel.stbemu.browser.api.ProfileRecord;
import com.qualevel.stbemu.device.profile.StbDevice;
import com.qualevel.stbemu.di.AppComponentHolder;

import java.util.TimeZone;

/**
 * The box settings of one profile for the page objects: the environment ("general", also the
 * time-shift and update values), network, display, device, and the page's localStorage
 * ("language"). A few environment values come from the device itself.
 */
public class PortalSettings extends SettingsStore {

    /**
     * Source of the image fields, the serial number and the screen size; each is read when asked
     * for, not copied here.
     */
    private final StbDevice device;
    /**
     * Its id is read again on every query, so all five stores always work on this profile's rows.
     */
    private final ProfileRecord profile;
    private final DbSettings network = new DbSettings("network");
    private final DbSettings display = new DbSettings("display");
    private final DbSettings deviceStore = new DbSettings("device");
    /**
     * Backs getLanguage, yet its rows carry the type "storage", not "language".
     */
    private final DbSettings storage = new DbSettings("storage");
    /** Values of the settings bindings; they live with this object only. */
    private String audioModeValue;
    private String screenClock;
    private String videoClock;
    private String remoteControlJson;
    private String booleanFlag;
    /**
     * getInt calls getString, so this override makes getInt see device values too. contains, keys
     * and putString still see only stored rows, so after putString("serial_number", "X") getString
     * still returns the device's serial number.
     */
    private final DbSettings general = new DbSettings("env") {
        @Override
        public String getString(String key) {
            String value = getDeviceValue(key);
            return value != null ? value : super.getString(key);
        }
    };

    /**
     * Field initializers, including the five stores, run before this body; the stores need profile
     * only when queried, which happens after it is set here.
     */
    public PortalSettings(StbDevice device, ProfileRecord profile) {
        this.device = device;
        this.profile = profile;
        AppComponentHolder.getComponent().inject(this);
    }

    @Override
    protected Long getProfileId() {
        return profile.getId();
    }

    @Override
    public PreferenceStore getNetwork() {
        return network;
    }

    @Override
    public PreferenceStore getGeneral() {
        return general;
    }

    @Override
    public PreferenceStore getDisplay() {
        return display;
    }

    @Override
    public PreferenceStore getDevice() {
        return deviceStore;
    }

    @Override
    public PreferenceStore getLanguage() {
        return storage;
    }

    /** The environment values the box itself fixes, or null. */
    String getDeviceValue(String key) {
        // A null key throws NullPointerException from the string switch. Keys match exactly and
        // case-sensitively: "graphicres" yields the fixed "tvsystem_res", while "Graphicres"
        // returns null and falls through to the database.
        switch (key) {
            case "Image_Version":
                return getImageVersionLabel();
            case "Image_Desc":
                return device.getImageDescription();
            case "Image_Date":
                return device.getImageDate();
            case "serial_number":
                return device.getSerialNumber();
            case "graphicres":
                return getResolutionKey();
            case "portals":
                return getPortalsJson();
            default:
                return null;
        }
    }

    public String getImageVersionLabel() {
        return device.getImageVersion();
    }

    /** The display size, WIDTHxHEIGHT. */
    public String getResolution() {
        // loadResolution runs first so that width and height are current; for example, 1920 and
        // 1080 give "1920x1080".
        device.loadResolution();
        return device.getWidth() + "x" + device.getHeight();
    }

    public String getResolutionKey() {
        return "tvsystem_res";
    }

    public String getDataDir() {
        return context.getFilesDir().getAbsolutePath();
    }

    public String getStorageDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public String getPortalsJson() {
        // A new PortalLoader over the shared database session is built and serialised with the
        // shared Gson on each call.
        return CacheHelper.getGson().toJson(new PortalLoader(portalStore));
    }

    /** Stores the time zone whose id is tz; unknown ids are ignored. */
    public void applyTimezoneFilter(String tz) {
        // Scans every id that TimeZone knows and saves each exact match, so at most one save
        // happens. For example, "Europe/Paris" stores that id under timezone_conf, while a null or
        // unknown tz saves nothing.
        for (String id : TimeZone.getAvailableIDs()) {
            SettingItem item = new SettingItem(id, id);
            if (matchesKey(tz, item)) {
                saveTimezone(item);
            }
        }
    }

    @Override
    public void saveTimezone(SettingItem item) {
        // Stores the item's key, not its name, and emits timezone_conf to anyone observing the env
        // store.
        general.putString("timezone_conf", convertItem(item));
    }

    /**
     * These binding values stay null until their setter runs.
     */
    public String getAudioModeValue() {
        return audioModeValue;
    }

    public void setAudioModeValue(String audioModeValue) {
        this.audioModeValue = audioModeValue;
    }

    public String getScreenClock() {
        return screenClock;
    }

    public void setScreenClock(String screenClock) {
        this.screenClock = screenClock;
    }

    public String getVideoClock() {
        return videoClock;
    }

    public void setVideoClock(String videoClock) {
        this.videoClock = videoClock;
    }

    public String getRemoteControlJson() {
        return remoteControlJson;
    }

    public void setRemoteControlJson(String remoteControlJson) {
        this.remoteControlJson = remoteControlJson;
    }

    public String getBooleanFlag() {
        return booleanFlag;
    }

    public void setBooleanFlag(String booleanFlag) {
        this.booleanFlag = booleanFlag;
    }
}
