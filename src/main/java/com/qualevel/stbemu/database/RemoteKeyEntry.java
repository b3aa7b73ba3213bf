/*
 * Persisted key mapping whose fields EntityDao reads and binds by name. remoteControlId links it
 * to the RemoteControl whose getKeys query selects it.
 */
package com.qualevel.stbemu.database;

import android.view.KeyEvent;

import com.qualevel.stbemu.BaseEvent;
import com.google.gson.annotations.Expose;

/**
 * One key of a remote control mapped to an action; one row per remote, key code and long press.
 * hidden marks the built-in (default) keys.
 */
public class RemoteKeyEntry extends BaseEvent
{

    private Long id;
    @Expose
    private Integer keyCode;
    @Expose
    private String action;
    @Expose
    private boolean longPress;
    @Expose
    private boolean hidden;
    private Long remoteControlId;

    public RemoteKeyEntry()
    {
    }

    /**
     * Boxes the int keyCode. id may be null for a row that has not been inserted.
     */
    public RemoteKeyEntry(Long id, int keyCode, String action, boolean longPress, boolean hidden, Long remoteControlId)
    {
        this.id = id;
        this.keyCode = keyCode;
        this.action = action;
        this.longPress = longPress;
        this.hidden = hidden;
        this.remoteControlId = remoteControlId;
    }

    @Override
    public Long getId()
    {
        return id;
    }

    public Integer getKeyCode()
    {
        return keyCode;
    }

    public void setKeyCode(int keyCode)
    {
        this.keyCode = keyCode;
    }

    /** The Android name of the key code, e.g. KEYCODE_ENTER. */
    public String getKeyName()
    {
        // Unboxes keyCode, so it must be set first. An entry built with the no-argument
        // constructor throws NullPointerException here until setKeyCode is called.
        return KeyEvent.keyCodeToString(keyCode);
    }

    public String getAction()
    {
        return action;
    }

    public void setAction(String action)
    {
        this.action = action;
    }

    public Boolean getLongPress()
    {
        // Boxes the primitive flag, so the result is not null.
        return longPress;
    }

    public boolean isLongPress()
    {
        return longPress;
    }

    public void setLongPress(boolean longPress)
    {
        this.longPress = longPress;
    }

    /**
     * Writes the hidden field that marks built-in keys.
     */
    public void setDefaultKey(boolean hidden)
    {
        this.hidden = hidden;
    }

    public Long getRemoteControlId()
    {
        return remoteControlId;
    }

    public void setRemoteControlId(Long remoteControlId)
    {
        this.remoteControlId = remoteControlId;
    }
}
