package com.qualevel.stbemu.jsbridge;

import jcifs.smb.SmbFile;

/**
 * Stateless mapper casting a packet to SmbFile and returning toFileEntry's result for it.
 */
final class ResponseMapper implements c.b.d.e_2 {
    private static final ResponseMapper INSTANCE = new ResponseMapper();

    private ResponseMapper() {
    }

    public static c.b.d.e_2 instance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object pkt) {
        return StbJavascriptApi.toFileEntry((SmbFile) pkt);
    }
}
