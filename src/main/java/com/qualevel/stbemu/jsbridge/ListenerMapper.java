package com.qualevel.stbemu.jsbridge;

import com.qualevel.stbemu.api.model.ServerSharesResponse;
import jcifs.smb.SmbFile;

/**
 * Mapper bound to one ServerSharesResponse; each packet is passed with it to addShare.
 */
final class ListenerMapper implements c.b.d.e_2 {
    private final ServerSharesResponse listener;

    private ListenerMapper(ServerSharesResponse listener) {
        this.listener = listener;
    }

    public static c.b.d.e_2 of(ServerSharesResponse listener) {
        return new ListenerMapper(listener);
    }

    @Override
    public Object a(Object pkt) throws Exception {
        return StbJavascriptApi.addShare(listener, (SmbFile) pkt);
    }
}
