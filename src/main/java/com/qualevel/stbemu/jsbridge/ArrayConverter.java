package com.qualevel.stbemu.jsbridge;

import jcifs.smb.SmbFile;

/**
 * Stateless function turning an SmbFile array into whatever c.b.j.a builds from an Object array.
 */
final class ArrayConverter implements c.b.d.e_2 {
    private static final ArrayConverter INSTANCE = new ArrayConverter();

    private ArrayConverter() {
    }

    public static c.b.d.e_2 instance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object value) {
        // The double cast fails with ClassCastException unless the input really is an SmbFile[].
        return c.b.j.a((Object[]) (SmbFile[]) value);
    }
}
