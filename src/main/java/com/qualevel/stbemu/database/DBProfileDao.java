/*
 * Maps the profiles table for greenDAO. Properties holds one Property per column, giving its
 * position, its Java type and its name. The static createTable and dropTable build or drop the
 * table. Callers build query conditions from these constants, as SettingsStore does with the
 * portal_data properties.
 */
package com.qualevel.stbemu.database;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "profiles" (Profile). From MacSeedNetInterface on, the columns come from the
 * migrations v6..v16 in MigrationOpenHelper.
 */
public class DBProfileDao extends EntityDao<Profile>
{

    /**
     * The name dropTable uses to drop the table.
     */
    public static final String TABLENAME = "profiles";

    /**
     * Properties of entity Profile.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties
    {
        /**
         * A boxed Long, so the id can be null, which the primitive columns below cannot be.
         */
        public static final Property Id = p(0, Long.class, "id");
        public static final Property Name = p(1, String.class, "name");
        /**
         * SortKey is a boxed Integer and may be null, unlike GenericConnectionsLimit,
         * AjaxConnectionsLimit and ProxyPort, which are declared with primitive int.
         */
        public static final Property SortKey = p(2, Integer.class, "sort_key");
        public static final Property PortalUrl = p(3, String.class, "portal_url");
        public static final Property StbModel = p(4, String.class, "stb_model");
        public static final Property ImageVersion = p(5, String.class, "image_version");
        public static final Property UserAgent = p(6, String.class, "user_agent");
        public static final Property CustomUserAgent = p(7, String.class, "custom_user_agent");
        public static final Property DisplayResolution = p(8, String.class, "display_resolution");
        public static final Property VideoResolution = p(9, String.class, "video_resolution");
        /**
         * The device id columns sit at 10 and 11 and again at 46 to 48, because positions follow
         * column order rather than topic.
         */
        public static final Property DeviceId = p(10, String.class, "device_id");
        public static final Property DeviceIdSeed = p(11, String.class, "device_id_seed");
        /**
         * Each flag in this table is declared with primitive boolean.class, while DBSettingsDao
         * and DBUpdateSettingsDao use boxed Boolean for some of theirs.
         */
        public static final Property SendDeviceId = p(12, boolean.class, "send_device_id");
        public static final Property UseMacBasedDeviceId = p(13, boolean.class, "use_mac_based_device_id");
        public static final Property MacAddress = p(14, String.class, "mac_address");
        public static final Property SerialNumber = p(15, String.class, "serial_number");
        public static final Property IpAddress = p(16, String.class, "ip_address");
        public static final Property Active = p(17, boolean.class, "active");
        public static final Property CustomPortal = p(18, boolean.class, "custom_portal");
        public static final Property InternalPortal = p(19, boolean.class, "internal_portal");
        public static final Property MediaPlayerLocked = p(20, boolean.class, "media_player_locked");
        public static final Property FixLocalFileScheme = p(21, boolean.class, "fix_local_file_scheme");
        public static final Property FixBackgroundColor = p(22, boolean.class, "fix_background_color");
        public static final Property AllowEmulatorUaDetection = p(23, boolean.class, "allow_emulator_ua_detection");
        public static final Property UseAlternativeWebViewScaleMethod = p(24, boolean.class, "use_alternative_web_view_scale_method");
        /**
         * The column name is passed with its mixed case exactly as written.
         */
        public static final Property EnableAjaxJellyBean16 = p(25, boolean.class, "enable_AJAX_jelly_bean_16");
        public static final Property LimitMaxConnections = p(26, boolean.class, "limit_max_connections");
        /**
         * The two limits are primitive int columns, so each always holds a number.
         */
        public static final Property GenericConnectionsLimit = p(27, int.class, "generic_connections_limit");
        public static final Property AjaxConnectionsLimit = p(28, int.class, "ajax_connections_limit");
        public static final Property ExternalPlayerSendEvent = p(29, boolean.class, "external_player_send_event");
        public static final Property ExternalPlayerSendBack = p(30, boolean.class, "external_player_send_back");
        public static final Property ExternalPlayerSendHome = p(31, boolean.class, "external_player_send_home");
        public static final Property ExternalPlayerSendEnter = p(32, boolean.class, "external_player_send_enter");
        /**
         * ProxyEnabled, ProxyHost and ProxyPort sit together at 33 to 35, with the port as a
         * primitive int.
         */
        public static final Property ProxyEnabled = p(33, boolean.class, "proxy_enabled");
        public static final Property ProxyHost = p(34, String.class, "proxy_host");
        public static final Property ProxyPort = p(35, int.class, "proxy_port");
        /**
         * A free-form String column at position 36.
         */
        public static final Property Data = p(36, String.class, "data");
        /**
         * Declared as primitive long, the only 64-bit number in this table besides Id.
         */
        public static final Property LastPosition = p(37, long.class, "last_position");
        public static final Property MacSeedNetInterface = p(38, String.class, "mac_seed_net_interface");
        public static final Property Screenshot = p(39, String.class, "screenshot");
        public static final Property UseExtendedMagApi = p(40, boolean.class, "use_extended_mag_api");
        public static final Property Firmware = p(41, String.class, "firmware");
        public static final Property MediaPlayer = p(42, String.class, "media_player");
        public static final Property MediaPlayerPerChannel = p(43, boolean.class, "media_player_per_channel");
        public static final Property ChannelMediaPlayer = p(44, String.class, "channel_media_player");
        public static final Property ShowPlayerName = p(45, boolean.class, "show_player_name");
        public static final Property DeviceId2 = p(46, String.class, "device_id2");
        public static final Property DeviceSignature = p(47, String.class, "device_signature");
        public static final Property DeviceCustomDevId2 = p(48, String.class, "device_custom_dev_id2");
        public static final Property UseAltStalkerAuthDialog = p(49, boolean.class, "use_alt_stalker_auth_dialog");
        public static final Property ApplyCssPatches = p(50, String.class, "apply_css_patches");
        /**
         * The last position, 51; positions run from 0 to 51 with no gap or repeat, giving 52
         * columns counting Id.
         */
        public static final Property CreatedByUser = p(51, boolean.class, "created_by_user");
    }

    /**
     * Passes Profile.class so the base class knows which entity it reads and writes.
     */
    public DBProfileDao(DaoConfig config, DaoSession daoSession)
    {
        super(config, daoSession, Profile.class);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists)
    {
        // No index statement is passed here, unlike in DBPortalDataDao and DBRcKeyDao.
        createTable(db, ifNotExists, DBProfileDao.class);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists)
    {
        // Drops by TABLENAME rather than by class.
        dropTable(db, ifExists, TABLENAME);
    }
}
