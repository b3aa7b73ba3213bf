package com.qualevel.stbemu.jsbridge;

import com.qualevel.stbemu.api.model.PartitionInfo;
import com.b.a.a.c_2;
import com.google.a.f_2;

/**
 * Serializes PartitionInfo values to JSON with the given serializer; any other type fails the
 * cast.
 */
final class GsonSerializeFunction implements c_2 {
    private final f_2 serializer;

    private GsonSerializeFunction(f_2 serializer) {
        this.serializer = serializer;
    }

    public static c_2 of(f_2 serializer) {
        return new GsonSerializeFunction(serializer);
    }

    @Override
    public Object a(Object value) {
        return serializer.b((PartitionInfo)value);
    }
}
