package com.qualevel.stbemu.jsbridge;

import jcifs.smb.SmbException;
import jcifs.smb.SmbFile;
import jcifs.smb.SmbFileFilter;

/**
 * Stateless filter for remote entries that delegates its decision to a static rule on the API
 * class.
 */
final class RemoteFileFilter implements SmbFileFilter {
    private static final RemoteFileFilter INSTANCE;

    static {
        INSTANCE = new RemoteFileFilter();
    }

    private RemoteFileFilter() {
        super();
    }

    public static SmbFileFilter instance() {
        return RemoteFileFilter.INSTANCE;
    }

    public @Override boolean accept(SmbFile entry) throws SmbException {
        // Any SmbException thrown by the rule propagates to whoever is doing the filtering.
        return StbJavascriptApi.isVisibleShare(entry);
    }
}
