/*
 * Consumer bound to one Profile that casts each incoming value to String and stores it with
 * setSettingValue. Only that object changes; this class does not persist it.
 */
package com.qualevel.stbemu.cache.bindings;

import com.qualevel.stbemu.database.Profile;
import com.b.a.a.b_2;

final class SettingSetter implements b_2
{
    private final Profile profile;

    private SettingSetter(Profile profile)
    {
        this.profile = profile;
    }

    public static b_2 of(Profile profile)
    {
        return new SettingSetter(profile);
    }

    @Override
    public void a(Object o)
    {
        profile.setSettingValue((String) o);
    }
}
