package com.qualevel.stbemu.api.model;

import com.qualevel.stbemu.cache.bindings.CacheHelper;

/**
 * toString returns the object serialized through the shared CacheHelper Gson.
 */
public final class JsonBean {

    @Override
    public String toString() {
        return CacheHelper.getGson().toJson(this);
    }
}
