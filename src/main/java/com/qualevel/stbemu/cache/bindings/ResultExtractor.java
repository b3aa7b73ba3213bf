/*
 * Shared stateless mapping function that runs a greenDAO QueryBuilder with unique(). This gives
 * the single matching entity or null when none match, and throws when more than one row matches.
 */
package com.qualevel.stbemu.cache.bindings;

import com.b.a.a.c_2;
import org.greenrobot.greendao.query.QueryBuilder;

final class ResultExtractor implements c_2
{
    private static final ResultExtractor INSTANCE = new ResultExtractor();

    private ResultExtractor()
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
