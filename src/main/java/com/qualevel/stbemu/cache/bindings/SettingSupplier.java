/*
 * Supplier bound to one Profile whose b method calls getSettingValue on every call. It therefore
 * returns the profile's value at call time, not at construction.
 */
package com.qualevel.stbemu.cache.bindings;

import com.qualevel.stbemu.database.Profile;
import com.b.a.a.f_2;

final class SettingSupplier implements f_2
{
    private final Profile profile;

    private SettingSupplier(Profile profile)
    {
        this.profile = profile;
    }

    public static f_2 of(Profile profile)
    {
        return new SettingSupplier(profile);
    }

    @Override
    public Object b()
    {
        return profile.getSettingValue();
    }
}
