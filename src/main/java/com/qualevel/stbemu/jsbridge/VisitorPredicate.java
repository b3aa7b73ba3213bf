package com.qualevel.stbemu.jsbridge;

import jcifs.smb.SmbException;
import jcifs.smb.SmbFile;
import jcifs.smb.SmbFileFilter;

/**
 * Stateless SmbFileFilter predicate over SmbFile values; it may throw SmbException, as
 * SmbFileFilter's signature allows.
 */
final class VisitorPredicate implements SmbFileFilter {
    private static final VisitorPredicate INSTANCE = new VisitorPredicate();

    private VisitorPredicate() {
    }

    public static SmbFileFilter instance() {
        return INSTANCE;
    }

    @Override
    public boolean accept(SmbFile value) throws SmbException {
        return StbJavascriptApi.acceptAny(value);
    }
}
