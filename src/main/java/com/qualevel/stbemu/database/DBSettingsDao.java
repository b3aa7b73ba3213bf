/*
 * Maps the settings table to DatabaseHelper objects, the type that SettingsStore holds as
 * remoteControlSettings. Properties holds one Property per column, giving its position, its Java
 * type and its name. createTable and dropTable build or drop the table. Positions run from 0 to
 * 43, one per property, with no gap.
 */
package com.qualevel.stbemu.database;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "settings" (DatabaseHelper). From NetworkEnableCache on, the columns come from
 * the migrations v2..v15 in MigrationOpenHelper.
 */
public class DBSettingsDao extends EntityDao<DatabaseHelper>
{

    /**
     * The name dropTable uses to drop the table.
     */
    public static final String TABLENAME = "settings";

    /**
     * Properties of entity DatabaseHelper.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties
    {
        /**
         * A boxed Long, so the id can be null.
         */
        public static final Property Id = p(0, Long.class, "id");
        public static final Property AppLanguage = p(1, String.class, "app_language");
        public static final Property AspectRatio = p(2, int.class, "aspect_ratio");
        /**
         * Besides Id, only this column, ActiveProfileId and SurfaceType use boxed types and can
         * hold null. The other non-String columns are declared with primitive int or boolean.
         */
        public static final Property AutoStartOnBoot = p(3, Boolean.class, "auto_start_on_boot");
        public static final Property KeyMode = p(4, int.class, "key_mode");
        public static final Property Fullscreen = p(5, boolean.class, "fullscreen");
        /**
         * Holds a profile id as a boxed Long, the same Java type as the Id of the profiles table.
         */
        public static final Property ActiveProfileId = p(6, Long.class, "active_profile_id");
        public static final Property FirstRun = p(7, boolean.class, "first_run");
        public static final Property PopupHideDelay = p(8, int.class, "popup_hide_delay");
        public static final Property ScreenOrientation = p(9, String.class, "screen_orientation");
        /**
         * A boxed Integer, unlike the primitive int columns around it.
         */
        public static final Property SurfaceType = p(10, Integer.class, "surface_type");
        public static final Property HideNavigationBar = p(11, boolean.class, "hide_navigation_bar");
        public static final Property ResumePlayback = p(12, boolean.class, "resume_playback");
        public static final Property ShowAlerts = p(13, boolean.class, "show_alerts");
        public static final Property RcEnabled = p(14, boolean.class, "rc_enabled");
        public static final Property RcPassword = p(15, String.class, "rc_password");
        public static final Property RcDeviceName = p(16, String.class, "rc_device_name");
        public static final Property VideoModule = p(17, String.class, "video_module");
        /**
         * NetworkEnableCache and NetworkCacheSize sit together at 18 and 19, a primitive boolean
         * and a primitive int.
         */
        public static final Property NetworkEnableCache = p(18, boolean.class, "network_enable_cache");
        public static final Property NetworkCacheSize = p(19, int.class, "network_cache_size");
        /**
         * The keyboard columns run from 20 to 26 and mix int, String and boolean types.
         */
        public static final Property SoftKeyboardIm = p(20, int.class, "soft_keyboard_im");
        public static final Property KeyboardType = p(21, int.class, "keyboard_type");
        public static final Property KeyboardPos = p(22, String.class, "keyboard_pos");
        public static final Property KeyboardLanguages = p(23, String.class, "keyboard_languages");
        public static final Property KeyboardActiveLanguage = p(24, String.class, "keyboard_active_language");
        public static final Property KeyboardShowFocus = p(25, boolean.class, "keyboard_show_focus");
        public static final Property KeyboardSize = p(26, int.class, "keyboard_size");
        /**
         * The Ijk columns run from 27 to 39, thirteen in all.
         */
        public static final Property IjkUseMediacodec = p(27, boolean.class, "ijk_use_mediacodec");
        public static final Property IjkMediacodecAutoRotate = p(28, boolean.class, "ijk_mediacodec_auto_rotate");
        public static final Property IjkFrameDrop = p(29, int.class, "ijk_frame_drop");
        public static final Property IjkOpenslesEnabled = p(30, boolean.class, "ijk_opensles_enabled");
        /**
         * IjkPixelFormat, IjkFflags and IjkUserAgent are the only String columns in the Ijk group.
         */
        public static final Property IjkPixelFormat = p(31, String.class, "ijk_pixel_format");
        public static final Property IjkMaxFps = p(32, int.class, "ijk_max_fps");
        public static final Property IjkSafeMode = p(33, int.class, "ijk_safe_mode");
        public static final Property IjkAnalyzeDuration = p(34, int.class, "ijk_analyze_duration");
        public static final Property IjkProbeSize = p(35, int.class, "ijk_probe_size");
        public static final Property IjkFflags = p(36, String.class, "ijk_fflags");
        public static final Property IjkUserAgent = p(37, String.class, "ijk_user_agent");
        public static final Property IjkAutoConvert = p(38, boolean.class, "ijk_auto_convert");
        public static final Property IjkInfBuffer = p(39, boolean.class, "ijk_inf_buffer");
        public static final Property BrowserScalingMethod = p(40, int.class, "browser_scaling_method");
        public static final Property RecommendationsServiceEnabled = p(41, boolean.class, "recommendations_service_enabled");
        public static final Property SettingsPasswordProtection = p(42, boolean.class, "settings_password_protection");
        /**
         * The last position, 43, giving 44 columns counting Id.
         */
        public static final Property TempDirForUpdates = p(43, String.class, "temp_dir_for_updates");
    }

    public DBSettingsDao(DaoConfig config, DaoSession daoSession)
    {
        // Passes DatabaseHelper.class so the base class knows which entity it reads and writes.
        super(config, daoSession, DatabaseHelper.class);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists)
    {
        // No index statement is passed here, unlike in DBPortalDataDao.
        createTable(db, ifNotExists, DBSettingsDao.class);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists)
    {
        // Drops by TABLENAME rather than by class.
        dropTable(db, ifExists, TABLENAME);
    }
}
