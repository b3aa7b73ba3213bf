/*
 * Holds the app settings as one persisted entity whose fields EntityDao reads and binds by
 * reflection. Each field's name must match a Property name of its DAO, and the field's type
 * decides how its column is read and bound. Gson handles the @Expose fields when its annotation
 * filter is on, and transient keeps the session out of Gson and Java serialisation. Callers change
 * values through the setters and then call save, which needs the session that
 * EntityDao.attachEntity stores into daoSession.
 */
package com.qualevel.stbemu.database;

import com.qualevel.stbemu.BaseEvent;
import com.google.gson.annotations.Expose;

/**
 * The app-wide settings: one row, id 1, of table settings. Field names are the preference keys; the
 * initial values are the column defaults of the migrations.
 */
public class DatabaseHelper extends BaseEvent
{

    /**
     * EntityDao.attachEntity sets this by reflection on the field named daoSession. It stays null
     * on an instance built with new until the DAO loads or inserts it.
     */
    private transient DaoSession daoSession;
    /**
     * Row key: EntityDao reads it as property 0 (column _id) and writes the new row id here after
     * an insert.
     */
    private Long id;
    @Expose
    private String app_language = "default";
    @Expose
    private String screen_orientation = "landscape";
    @Expose
    private String rc_password = "";
    @Expose
    private String rc_device_name = "";
    @Expose
    private String video_module = "";
    @Expose
    private int aspect_ratio;
    @Expose
    private int key_mode;
    @Expose
    private int popup_hide_delay = 5000;
    /**
     * Boxed, so a NULL column reads back as null, while primitive fields keep their initial value
     * when their column is NULL.
     */
    @Expose
    private Integer surface_type = 0;
    @Expose
    private Long active_profile_id;
    /**
     * A NULL column sets this to null, so getAutoStartOnBoot can return null and unboxing that
     * result would throw.
     */
    @Expose
    private Boolean auto_start_on_boot = false;
    @Expose
    private boolean fullscreen = true;
    @Expose
    private boolean first_run = true;
    @Expose
    private boolean hide_navigation_bar = true;
    @Expose
    private boolean resume_playback = true;
    @Expose
    private boolean show_alerts = true;
    @Expose
    private boolean rc_enabled = true;
    // Columns added by the migrations
    @Expose
    private boolean network_enable_cache = true;
    @Expose
    private boolean keyboard_show_focus = true;
    @Expose
    private boolean ijk_use_mediacodec = true;
    @Expose
    private boolean ijk_mediacodec_auto_rotate;
    @Expose
    private boolean ijk_opensles_enabled = true;
    @Expose
    private boolean ijk_auto_convert = true;
    @Expose
    private boolean ijk_inf_buffer;
    @Expose
    private boolean recommendations_service_enabled = true;
    @Expose
    private boolean settings_password_protection;
    @Expose
    private int network_cache_size = 20480;
    @Expose
    private int soft_keyboard_im;
    @Expose
    private int keyboard_type;
    @Expose
    private int keyboard_size;
    @Expose
    private int ijk_frame_drop = 1;
    @Expose
    private int ijk_max_fps;
    @Expose
    private int ijk_safe_mode = -1;
    @Expose
    private int ijk_analyze_duration = 2000000;
    @Expose
    private int ijk_probe_size = 4096;
    @Expose
    private int browser_scaling_method;
    @Expose
    private String keyboard_pos = "default";
    @Expose
    private String keyboard_languages = "eng:rus:ukr";
    @Expose
    private String keyboard_active_language = "eng";
    @Expose
    private String ijk_pixel_format = "";
    @Expose
    private String ijk_fflags = "";
    @Expose
    private String ijk_user_agent = "ijkplayer";
    @Expose
    private String temp_dir_for_updates = "";

    /** Stores this row through the session it was loaded from. */
    public void save()
    {
        // insertOrReplace keys on id, so with id 1 it overwrites the settings row in place. The
        // DAO must have set daoSession first.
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

    /**
     * Returns app_language, whose initial value is the text default rather than a language code.
     */
    public String getLanguage()
    {
        return app_language;
    }

    public int getAspectRatio()
    {
        return aspect_ratio;
    }

    public void setAspectRatio(int aspectRatio)
    {
        this.aspect_ratio = aspectRatio;
    }

    public Boolean getAutoStartOnBoot()
    {
        return auto_start_on_boot;
    }

    public int getKeyMode()
    {
        return key_mode;
    }

    public boolean isFullscreen()
    {
        return fullscreen;
    }

    /**
     * Returns the same field as isFullscreen.
     */
    public boolean isFullscreenMode()
    {
        return fullscreen;
    }

    public Long getActiveProfileId()
    {
        return active_profile_id;
    }

    public void setActiveProfileId(Long activeProfileId)
    {
        this.active_profile_id = activeProfileId;
    }

    public boolean isFirstRun()
    {
        return first_run;
    }

    public void setFirstRun(boolean firstRun)
    {
        this.first_run = firstRun;
    }

    public int getPopupHideDelay()
    {
        return popup_hide_delay;
    }

    public String getScreenOrientation()
    {
        return screen_orientation;
    }

    public Integer getSurfaceType()
    {
        return surface_type;
    }

    public boolean isHideNavigationBar()
    {
        return hide_navigation_bar;
    }

    public boolean isResumePlayback()
    {
        return resume_playback;
    }

    public boolean isShowAlerts()
    {
        return show_alerts;
    }

    public boolean isCacheEnabled()
    {
        return network_enable_cache;
    }

    /**
     * Unboxes the argument, so passing null throws NullPointerException and the field keeps its
     * old value.
     */
    public void setCacheEnabled(Boolean enabled)
    {
        this.network_enable_cache = enabled;
    }

    public int getCacheSize()
    {
        return network_cache_size;
    }

    public void setCacheSize(int size)
    {
        this.network_cache_size = size;
    }

    public int getKeyboardType()
    {
        return keyboard_type;
    }

    public String getKeyboardLanguages()
    {
        return keyboard_languages;
    }

    public String getActiveKeyboardLanguage()
    {
        return keyboard_active_language;
    }

    public void setKeyboardLanguage(String language)
    {
        this.keyboard_active_language = language;
    }

    public int getScaleMethod()
    {
        return browser_scaling_method;
    }

    public String getUpdateStoragePath()
    {
        return temp_dir_for_updates;
    }

    public void setUpdateStoragePath(String path)
    {
        this.temp_dir_for_updates = path;
    }
}
