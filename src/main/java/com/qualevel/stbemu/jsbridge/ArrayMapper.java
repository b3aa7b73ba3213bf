package com.qualevel.stbemu.jsbridge;

import jcifs.smb.SmbFile;

/**
 * Stateless function turning an SmbFile array into c.b.j.a's result over an Object array.
 */
final class ArrayMapper implements c.b.d.e_2 {
    private static final ArrayMapper INSTANCE = new ArrayMapper();

    private ArrayMapper() {
    }

    public static c.b.d.e_2 instance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object nodes) {
        return c.b.j.a((Object[]) (SmbFile[]) nodes);
    }
}
