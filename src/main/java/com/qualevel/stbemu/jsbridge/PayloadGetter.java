package com.qualevel.stbemu.jsbridge;

import jcifs.smb.SmbFile;

/**
 * Stateless function returning the o() value of an SmbFile input.
 */
final class PayloadGetter implements c.b.d.e_2 {
    private static final PayloadGetter INSTANCE = new PayloadGetter();

    private PayloadGetter() {
    }

    public static c.b.d.e_2 instance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object value) {
        return ((SmbFile) value).getServer();
    }
}
