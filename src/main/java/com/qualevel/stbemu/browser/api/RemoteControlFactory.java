/*
 * Builds a RemoteControl bound to a profile from two int values.
 */
package com.qualevel.stbemu.browser.api;

public interface RemoteControlFactory
{

    public abstract RemoteControl create(ProfileRecord profilerecord, int i, int j);
}
