package com.qualevel.stbemu.api.model;

import com.qualevel.stbemu.api.stb.core.json.JsonHelper;

/**
 * toString returns the object serialized through the shared JsonHelper.
 */
public final class JsonBean {

    @Override
    public String toString() {
        return JsonHelper.get().b(this);
    }
}
