/*
 * An entity for update scheduling: flags for auto check, auto update and root use, last and next
 * check timestamps, and install days and time kept as strings. Fields marked @Expose are the ones
 * Gson writes when it is set to require that annotation, so the id and the transient session links
 * stay out of JSON. A session is attached through setDaoSession, and the two is-methods read an
 * unset flag as false.
 */
package com.qualevel.stbemu.database;

import com.qualevel.stbemu.BaseEvent;
import com.google.gson.annotations.Expose;

public class DbSchedule extends BaseEvent
{

    /**
     * transient keeps these references out of Java and default Gson serialization; they are set
     * only through setDaoSession.
     */
    private transient DBUpdateSettingsDao myDao;
    private transient DaoSession daoSession;

    private Long id;
    @Expose
    private Boolean auto_check_updates;
    @Expose
    private Long last_check_timestamp;
    @Expose
    private Long next_check_timestamp;
    @Expose
    private Boolean use_root;
    @Expose
    private Boolean auto_update_enabled;
    @Expose
    private String days_to_install;
    @Expose
    private String time_to_install;

    public void setDaoSession(DaoSession daoSession)
    {
        this.daoSession = daoSession;
        // A null session clears the cached DAO as well, so both references always change together.
        if (daoSession != null)
        {
            myDao = daoSession.getUpdateSettingsDao();
            return;
        } else
        {
            myDao = null;
            return;
        }
    }

    public String getTimeToInstall()
    {
        return time_to_install;
    }

    /**
     * Returns time_to_install, the same value as getTimeToInstall; there is no separate check-time
     * field.
     */
    public String getCheckTime()
    {
        return time_to_install;
    }

    public String getDaysOfWeek()
    {
        // Same field as getDaysToInstall.
        return days_to_install;
    }

    public boolean isEnabled()
    {
        // TRUE.equals returns false for both null and FALSE, so an unset auto_check_updates reads
        // as disabled instead of throwing on unboxing.
        return Boolean.TRUE.equals(auto_check_updates);
    }

    public boolean isAutoUpdateEnabled()
    {
        // Same null handling as isEnabled: null or FALSE gives false.
        return Boolean.TRUE.equals(auto_update_enabled);
    }

    public void setNextCheckTime(long time)
    {
        // The primitive is autoboxed, so unlike setNextCheckTimestamp this setter can never store
        // null.
        next_check_timestamp = time;
    }

    public void setLastCheckTime(long time)
    {
        // Same as setNextCheckTime, but for the last check: always a non-null value.
        last_check_timestamp = time;
    }

    public void setTimeToInstall(String time_to_install)
    {
        this.time_to_install = time_to_install;
    }

    public String getDaysToInstall()
    {
        return days_to_install;
    }

    public void setDaysToInstall(String days_to_install)
    {
        this.days_to_install = days_to_install;
    }

    public Boolean getAutoUpdateEnabled()
    {
        return auto_update_enabled;
    }

    public void setAutoUpdateEnabled(Boolean auto_update_enabled)
    {
        this.auto_update_enabled = auto_update_enabled;
    }

    public Boolean getUseRoot()
    {
        return use_root;
    }

    public void setUseRoot(Boolean use_root)
    {
        this.use_root = use_root;
    }

    public Long getNextCheckTimestamp()
    {
        return next_check_timestamp;
    }

    public void setNextCheckTimestamp(Long next_check_timestamp)
    {
        this.next_check_timestamp = next_check_timestamp;
    }

    public Long getLastCheckTimestamp()
    {
        return last_check_timestamp;
    }

    public void setLastCheckTimestamp(Long last_check_timestamp)
    {
        this.last_check_timestamp = last_check_timestamp;
    }

    public Boolean getAutoCheckUpdates()
    {
        return auto_check_updates;
    }

    public void setAutoCheckUpdates(Boolean auto_check_updates)
    {
        this.auto_check_updates = auto_check_updates;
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
     * Sets every column, including id; null arguments stay null and count as unset for the boolean
     * helpers.
     */
    public DbSchedule(Long id, Boolean auto_check_updates, Long last_check_timestamp, Long next_check_timestamp, Boolean use_root, Boolean auto_update_enabled, String days_to_install, 
            String time_to_install)
    {
        this.id = id;
        this.auto_check_updates = auto_check_updates;
        this.last_check_timestamp = last_check_timestamp;
        this.next_check_timestamp = next_check_timestamp;
        this.use_root = use_root;
        this.auto_update_enabled = auto_update_enabled;
        this.days_to_install = days_to_install;
        this.time_to_install = time_to_install;
    }

    /**
     * Leaves every field null until setters or a session fill them.
     */
    public DbSchedule()
    {
    }
}
