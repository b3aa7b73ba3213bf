/*
 * Turns a PartitionInfo into a JSON string with the Gson instance given to of; that serializer is
 * reused for every value, and other types fail the cast.
 */
package com.qualevel.stbemu.jsbridge;

import com.qualevel.stbemu.api.model.PartitionInfo;
import com.b.a.a.c_2;
import com.google.gson.Gson;

final class GsonSerializeFunction implements c_2 {
    private final Gson serializer;

    private GsonSerializeFunction(Gson serializer) {
        this.serializer = serializer;
    }

    public static c_2 of(Gson serializer) {
        return new GsonSerializeFunction(serializer);
    }

    @Override
    public Object a(Object value) {
        return serializer.toJson((PartitionInfo)value);
    }
}
