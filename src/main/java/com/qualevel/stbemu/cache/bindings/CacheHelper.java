/*
 * Shares one default Gson instance and passes a native salt string through.
 */
package com.qualevel.stbemu.cache.bindings;

import com.qualevel.stbemu.a.aa.B;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class CacheHelper
{
	private static final Gson GSON = new GsonBuilder().create();

	public static Gson getGson()
	{
		return GSON;
	}

    public static String createSalt()
    {
        // The value is returned as is, with no processing of its own.
        final String str = B.getNativeString();

        return str;
    }
}
