/*
 * Shared stateless mapping function that casts its input to QueryBuilder and returns unique(): one
 * entity, or null for no match. Input of another type throws ClassCastException.
 */
package com.qualevel.stbemu.cache.bindings;

import com.b.a.a.c_2;
import org.greenrobot.greendao.query.QueryBuilder;

final class ResultMapper implements c_2
{
    private static final ResultMapper INSTANCE = new ResultMapper();

    private ResultMapper()
    {
    }

    public static c_2 instance()
    {
        return INSTANCE;
    }

    @Override
    public Object a(Object o)
    {
        return ((QueryBuilder) o).unique();
    }
}
