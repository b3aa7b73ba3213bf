/*
 * Lower-cases a String; toLowerCase without a Locale follows the default locale, so some letters
 * can map differently by locale.
 */
package com.qualevel.stbemu.scan.helpers;

import com.b.a.a.c_2;

final class LowerCaseFunction implements c_2
{
    private static final LowerCaseFunction INSTANCE = new LowerCaseFunction();

    private LowerCaseFunction()
    {
    }

    public static c_2 getInstance()
    {
        return INSTANCE;
    }

    @Override
    public Object a(Object value)
    {
        return ((String) value).toLowerCase();
    }
}
