/*
 * One shared jcifs SmbFileFilter that keeps an SmbFile only when StbJavascriptApi.isServer accepts
 * it, for use while listing SMB entries.
 */
package com.qualevel.stbemu.jsbridge;

import jcifs.smb.SmbException;
import jcifs.smb.SmbFile;
import jcifs.smb.SmbFileFilter;

final class RemoteEntryFilter implements SmbFileFilter {
    private static final RemoteEntryFilter INSTANCE;

    static {
        INSTANCE = new RemoteEntryFilter();
    }

    private RemoteEntryFilter() {
        super();
    }

    /**
     * Returns the single instance built in the static initializer; it has no fields, so one copy
     * serves every listing.
     */
    public static SmbFileFilter instance() {
        return RemoteEntryFilter.INSTANCE;
    }

    public @Override boolean accept(SmbFile entry) throws SmbException {
        // Errors of type SmbException from the rule are not caught here.
        return StbJavascriptApi.isServer(entry);
    }
}
