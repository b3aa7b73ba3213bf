/*
 * Shared stateless mapping function that casts its input to f_2 and returns that object's b
 * result, as ValueSupplier and SettingSupplier provide.
 */
package com.qualevel.stbemu.cache.bindings;

import com.b.a.a.c_2;
import com.b.a.a.f_2;

final class ValueExtractor implements c_2
{
    private static final ValueExtractor INSTANCE = new ValueExtractor();

    private ValueExtractor()
    {
    }

    public static c_2 instance()
    {
        return INSTANCE;
    }

    @Override
    public Object a(Object o)
    {
        return ((f_2) o).b();
    }
}
