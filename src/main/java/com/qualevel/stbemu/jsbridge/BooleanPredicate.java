package com.qualevel.stbemu.jsbridge;

import jcifs.smb.SmbFile;

/**
 * Stateless predicate whose answer for an SmbFile value comes from isListedShare.
 */
final class BooleanPredicate implements c.b.d.g_2 {
    private static final BooleanPredicate INSTANCE = new BooleanPredicate();

    private BooleanPredicate() {
    }

    public static c.b.d.g_2 instance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object v) throws Exception {
        return StbJavascriptApi.isListedShare((SmbFile) v);
    }
}
