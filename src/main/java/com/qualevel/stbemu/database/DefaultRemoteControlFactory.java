/*
 * Implements RemoteControlFactory by creating a ProfileChannel, linking it to the given profile,
 * and storing the key code and flags boxed as Integer.
 */
package com.qualevel.stbemu.database;

import com.qualevel.stbemu.browser.api.ProfileRecord;
import com.qualevel.stbemu.browser.api.RemoteControl;
import com.qualevel.stbemu.browser.api.RemoteControlFactory;

public class DefaultRemoteControlFactory
    implements RemoteControlFactory
{

    public DefaultRemoteControlFactory()
    {
    }

    @Override
    public RemoteControl create(ProfileRecord profile, int keyCode, int keyFlags)
    {
        // Each call makes a new object, used only through the RemoteControl interface; nothing
        // here saves it.
        RemoteControl remoteControl = new ProfileChannel();
        remoteControl.setRcKey(profile);
        remoteControl.setKeyCode(Integer.valueOf(keyCode));
        remoteControl.setKeyFlags(Integer.valueOf(keyFlags));
        return remoteControl;
    }
}
