/*
 * A stored key binding with an AppEvent id. It links to a ProfileRecord and holds a command string
 * plus a key code and flags boxed as Integer, so both may be null.
 */
package com.qualevel.stbemu.browser.api;

public interface RemoteControl
    extends AppEvent
{

    public abstract void setRcKey(ProfileRecord profilerecord);

    public abstract void setKeyCode(Integer integer);

    public abstract void setCommand(String s);

    public abstract void setKeyFlags(Integer integer);

    public abstract String getCommand();

    public abstract Integer getKeyCode();

    public abstract Integer getKeyFlags();
}
