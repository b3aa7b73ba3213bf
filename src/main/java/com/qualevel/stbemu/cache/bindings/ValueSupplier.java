/*
 * Supplier bound to one StbDevice whose b method calls getImageVersion on every call. The value is
 * read when asked for, not when the supplier is built.
 */
package com.qualevel.stbemu.cache.bindings;

import com.qualevel.stbemu.device.profile.StbDevice;
import com.b.a.a.f_2;

final class ValueSupplier implements f_2
{
    private final StbDevice device;

    private ValueSupplier(StbDevice device)
    {
        this.device = device;
    }

    public static f_2 of(StbDevice device)
    {
        return new ValueSupplier(device);
    }

    @Override
    public Object b()
    {
        return device.getImageVersion();
    }
}
