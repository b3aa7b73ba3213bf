/*
 * Holds one profile row whose persisted fields EntityDao maps through their names. The transient
 * daoSession lets the object save itself and query its portal_data and per-channel rows. Portal
 * data is loaded once and cached in portals, while channel choices are queried again on each call.
 * Many getters are aliases that return one field under another name, such as getUrl and
 * getPortalUrl, or the four player-id getters over media_player.
 */
package com.qualevel.stbemu.database;

import com.qualevel.stbemu.BaseEvent;
import com.qualevel.stbemu.browser.api.ProfileRecord;
import com.google.gson.annotations.Expose;

import java.util.Collections;
import java.util.List;

/**
 * An emulated box with its portal: one row of table profiles. Field names are the preference keys
 * of the profile screen. media_player is the profile's player id; with media_player_per_channel the
 * player is chosen per channel (ProfileChannel).
 */
public class Profile extends BaseEvent implements ProfileRecord
{

    /**
     * ProfileChannel.setRcKey reads this to share the profile's session. EntityDao.attachEntity
     * sets it, and save needs it set.
     */
    transient DaoSession daoSession;
    /**
     * Null until the first insert writes the row id back. getSettingsName, getPortals and
     * getChannelItems all depend on it.
     */
    private Long id;
    @Expose
    private String name;
    @Expose
    private String portal_url = "";
    @Expose
    private String stb_model;
    @Expose
    private String image_version;
    @Expose
    private String user_agent;
    @Expose
    private String custom_user_agent;
    /**
     * Default display setting used until the profile screen stores another value.
     */
    @Expose
    private String display_resolution = "tvsystem_res";
    @Expose
    private String video_resolution;
    @Expose
    private String device_id = "";
    @Expose
    private String device_id_seed = "";
    @Expose
    private String mac_address;
    @Expose
    private String serial_number;
    @Expose
    private String ip_address;
    @Expose
    private String proxy_host;
    @Expose
    private String data;
    /**
     * Boxed, so a NULL column reads back as null.
     */
    @Expose
    private Integer sort_key;
    @Expose
    private boolean send_device_id;
    @Expose
    private boolean use_mac_based_device_id;
    @Expose
    private boolean active;
    @Expose
    private boolean custom_portal;
    @Expose
    private boolean internal_portal;
    @Expose
    private boolean media_player_locked;
    @Expose
    private boolean fix_local_file_scheme;
    @Expose
    private boolean fix_background_color;
    @Expose
    private boolean allow_emulator_ua_detection;
    @Expose
    private boolean use_alternative_web_view_scale_method;
    @Expose
    private boolean enable_AJAX_jelly_bean_16;
    @Expose
    private boolean limit_max_connections;
    @Expose
    private boolean external_player_send_event;
    @Expose
    private boolean external_player_send_back;
    @Expose
    private boolean external_player_send_home;
    @Expose
    private boolean external_player_send_enter;
    @Expose
    private boolean proxy_enabled;
    @Expose
    private int generic_connections_limit;
    @Expose
    private int ajax_connections_limit;
    @Expose
    private int proxy_port;
    /**
     * Written by setLastPosition and stored with the row on the next save.
     */
    @Expose
    private long last_position;
    // Columns added by the migrations
    @Expose
    private String mac_seed_net_interface = "";
    @Expose
    private String screenshot;
    /**
     * Default firmware value, returned by both getFirmware and getProfileName.
     */
    @Expose
    private String firmware = "generic";
    /**
     * Empty until a player is chosen; every player-id getter returns this field.
     */
    @Expose
    private String media_player = "";
    @Expose
    private String channel_media_player = "";
    @Expose
    private String device_id2 = "";
    @Expose
    private String device_signature = "";
    @Expose
    private String device_custom_dev_id2 = "";
    @Expose
    private String apply_css_patches = "stalker_input_patch.css";
    @Expose
    private boolean use_extended_mag_api;
    @Expose
    private boolean media_player_per_channel;
    @Expose
    private boolean show_player_name;
    @Expose
    private boolean use_alt_stalker_auth_dialog;
    @Expose
    private boolean created_by_user;
    /** The portal_data rows, filled for backups; loaded from the database when not set. */
    @Expose
    private List<PortalData> portals;
    /** Values of the profile's settings bindings; they live with this object only. */
    private String audioOption;
    private String displayOption;
    private String interfaceOption;
    private String networkOption;
    private String playbackOption;
    private String portalOption;
    private String regionOption;
    private String startupOption;
    private String storageOption;
    private String subtitleOption;
    private String allEntries;
    private String authData;
    private String stringValue;
    private String settingValue;

    /** Stores this row through the session it was loaded from. */
    public void save()
    {
        // insertOrReplace keys on id: a null id inserts a new row and writes its id back, and an
        // existing id overwrites that row.
        daoSession.insertOrReplace(this);
    }

    @Override
    public Long getId()
    {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    /** The id as text; it names the profile's preference file. */
    public String getSettingsName()
    {
        // String.valueOf gives "null" while id is unset, so call this only after an insert;
        // profile 7 names its file "7".
        return String.valueOf(id);
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getPortalUrl()
    {
        return portal_url;
    }

    /**
     * Returns the same field as getPortalUrl.
     */
    public String getUrl()
    {
        return portal_url;
    }

    public void setPortalUrl(String portalUrl)
    {
        this.portal_url = portalUrl;
    }

    /** The folder of the portal page, which stands for the box's file:///home/web/. */
    public String getHomeBaseUrl()
    {
        // Keeps everything up to and including the last slash, so a/b/index.html gives a/b/. A URL
        // with no slash, including the empty default, gives the empty string, because lastIndexOf
        // returns -1.
        return portal_url.substring(0, portal_url.lastIndexOf('/') + 1);
    }

    public List<PortalData> getPortals()
    {
        // Queries only when nothing is cached and a session exists. A list set through
        // setPortalData, or loaded once, is returned as it is, so later changes to portal_data are
        // not seen. A detached profile with no list returns null.
        if (portals == null && daoSession != null)
        {
            // Selects the portal_data rows whose profile id equals this id.
            portals = daoSession.getPortalDataDao().queryBuilder().where(DBPortalDataDao.Properties.ProfileId.eq(id)).list();
        }
        return portals;
    }

    public void setPortalData(List<PortalData> portals)
    {
        // Replaces the cached list, and getPortals then returns it without a query. Passing null
        // makes the next getPortals load from the database again.
        this.portals = portals;
    }

    /** The per-channel player choices, read from the database on each call. */
    public List<ProfileChannel> getChannelItems()
    {
        // Queries again on each call, so new rows appear at once. A detached profile yields an
        // empty list rather than null.
        return daoSession == null ? Collections.<ProfileChannel>emptyList() : daoSession.getProfileChannelDao().queryBuilder()
                .where(DBProfileChannelDao.Properties.ProfileId.eq(id)).list();
    }

    public String getStbModel()
    {
        return stb_model;
    }

    /**
     * Returns stb_model, the same field as getStbModel.
     */
    public String getHelperProfileId()
    {
        return stb_model;
    }

    public void setStbModel(String stbModel)
    {
        this.stb_model = stbModel;
    }

    public String getFirmware()
    {
        return firmware;
    }

    /**
     * Returns firmware, not name.
     */
    public String getProfileName()
    {
        return firmware;
    }

    public void setFirmware(String firmware)
    {
        this.firmware = firmware;
    }

    public String getMediaPlayer()
    {
        return media_player;
    }

    /**
     * getMediaPlayerName, getPlayerId and getDefaultPlayerId all return media_player as well.
     */
    public String getMediaPlayerName()
    {
        return media_player;
    }

    public String getPlayerId()
    {
        return media_player;
    }

    public String getDefaultPlayerId()
    {
        return media_player;
    }

    public void setMediaPlayer(String mediaPlayer)
    {
        this.media_player = mediaPlayer;
    }

    /**
     * Same effect as setMediaPlayer.
     */
    public void setPlayerId(String mediaPlayer)
    {
        this.media_player = mediaPlayer;
    }

    public boolean isChannelBased()
    {
        return media_player_per_channel;
    }

    public void setMediaPlayerPerChannel(Boolean perChannel)
    {
        // Unboxes the argument, so passing null throws NullPointerException.
        this.media_player_per_channel = perChannel;
    }

    /**
     * Boxes the primitive field, so the result is not null.
     */
    public Boolean isMediaPlayerLocked()
    {
        return media_player_locked;
    }

    public String getUserAgent()
    {
        return user_agent;
    }

    /**
     * Returns user_agent, the same field as getUserAgent.
     */
    public String getUserAgentKey()
    {
        return user_agent;
    }

    public void setUserAgent(String userAgent)
    {
        this.user_agent = userAgent;
    }

    public boolean hasUserAgentOverride()
    {
        // An empty string counts as no override, the same as null.
        return custom_user_agent != null && !custom_user_agent.isEmpty();
    }

    public String getUserAgentOverride()
    {
        return custom_user_agent;
    }

    public String getDisplayResolution()
    {
        return display_resolution;
    }

    /**
     * Returns the same field as getDisplayResolution.
     */
    public String getResolutionSetting()
    {
        return display_resolution;
    }

    public void setDisplayResolution(String resolution)
    {
        this.display_resolution = resolution;
    }

    public String getDeviceId()
    {
        return device_id;
    }

    public void setDeviceId(String deviceId)
    {
        this.device_id = deviceId;
    }

    public boolean isMacBasedDeviceId()
    {
        return use_mac_based_device_id;
    }

    public String getMacAddress()
    {
        return mac_address;
    }

    public String getSerialNumber()
    {
        return serial_number;
    }

    public boolean isActive()
    {
        return active;
    }

    public void setActive(boolean active)
    {
        this.active = active;
    }

    public boolean isCustomPortal()
    {
        return custom_portal;
    }

    public void setInternalPortal(boolean internalPortal)
    {
        this.internal_portal = internalPortal;
    }

    public boolean isFileSchemeFixEnabled()
    {
        return fix_local_file_scheme;
    }

    public void setFixLocalFileScheme(boolean fix)
    {
        this.fix_local_file_scheme = fix;
    }

    public boolean isBackgroundColorFixEnabled()
    {
        return fix_background_color;
    }

    public boolean isEmulatorDetectionEnabled()
    {
        return allow_emulator_ua_detection;
    }

    public boolean isInitialScaleOnResizeEnabled()
    {
        return use_alternative_web_view_scale_method;
    }

    /**
     * Boxes the primitive field, so the result is not null.
     */
    public Boolean isXmlHttpRequestHelperEnabled()
    {
        return enable_AJAX_jelly_bean_16;
    }

    public boolean isExternalPlayerEventEnabled()
    {
        return external_player_send_event;
    }

    public boolean isExternalPlayerSendBack()
    {
        return external_player_send_back;
    }

    public boolean isExternalPlayerSendHome()
    {
        return external_player_send_home;
    }

    public boolean isExternalPlayerSendEnter()
    {
        return external_player_send_enter;
    }

    public boolean isProxyEnabled()
    {
        return proxy_enabled;
    }

    public String getProxyHost()
    {
        return proxy_host;
    }

    public int getProxyPort()
    {
        return proxy_port;
    }

    public boolean isNewApi()
    {
        return use_extended_mag_api;
    }

    public boolean requiresLogin()
    {
        return use_alt_stalker_auth_dialog;
    }

    public String getCssPatchNames()
    {
        return apply_css_patches;
    }

    /** The PVR tasks, serialised and Base64-encoded by TaskSchedulerService. */
    public String getData()
    {
        return data;
    }

    public void setData(String data)
    {
        this.data = data;
    }

    /**
     * Only sets the field; the value reaches the database on save.
     */
    public void setLastPosition(long position)
    {
        this.last_position = position;
    }

    public String getAudioOption()
    {
        return audioOption;
    }

    public void setAudioOption(String audioOption)
    {
        this.audioOption = audioOption;
    }

    public String getDisplayOption()
    {
        return displayOption;
    }

    public void setDisplayOption(String displayOption)
    {
        this.displayOption = displayOption;
    }

    public String getInterfaceOption()
    {
        return interfaceOption;
    }

    public void setInterfaceOption(String interfaceOption)
    {
        this.interfaceOption = interfaceOption;
    }

    public String getNetworkOption()
    {
        return networkOption;
    }

    public void setNetworkOption(String networkOption)
    {
        this.networkOption = networkOption;
    }

    public String getPlaybackOption()
    {
        return playbackOption;
    }

    public void setPlaybackOption(String playbackOption)
    {
        this.playbackOption = playbackOption;
    }

    public String getPortalOption()
    {
        return portalOption;
    }

    public void setPortalOption(String portalOption)
    {
        this.portalOption = portalOption;
    }

    public String getRegionOption()
    {
        return regionOption;
    }

    public void setRegionOption(String regionOption)
    {
        this.regionOption = regionOption;
    }

    public String getStartupOption()
    {
        return startupOption;
    }

    public void setStartupOption(String startupOption)
    {
        this.startupOption = startupOption;
    }

    public String getStorageOption()
    {
        return storageOption;
    }

    public void setStorageOption(String storageOption)
    {
        this.storageOption = storageOption;
    }

    public String getSubtitleOption()
    {
        return subtitleOption;
    }

    public void setSubtitleOption(String subtitleOption)
    {
        this.subtitleOption = subtitleOption;
    }

    public String getAllEntries()
    {
        return allEntries;
    }

    public void setAllEntries(String allEntries)
    {
        this.allEntries = allEntries;
    }

    public String getAuthData()
    {
        return authData;
    }

    public void setAuthData(String authData)
    {
        this.authData = authData;
    }

    public String getStringValue()
    {
        return stringValue;
    }

    public void setStringValue(String stringValue)
    {
        this.stringValue = stringValue;
    }

    public String getSettingValue()
    {
        return settingValue;
    }

    public void setSettingValue(String settingValue)
    {
        this.settingValue = settingValue;
    }
}
