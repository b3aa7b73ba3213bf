package com.qualevel.stbemu.jsbridge;

import jcifs.smb.SmbFile;

/**
 * Stateless function returning the m() value of an SmbFile input.
 */
final class MessageGetter implements c.b.d.e_2 {
    private static final MessageGetter INSTANCE = new MessageGetter();

    private MessageGetter() {
    }

    public static c.b.d.e_2 instance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object value) {
        return ((SmbFile) value).getShare();
    }
}
