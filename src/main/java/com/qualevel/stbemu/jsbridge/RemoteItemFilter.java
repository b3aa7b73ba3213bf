/*
 * Lets jcifs listings keep only the SmbFile entries that StbJavascriptApi.isWorkgroup accepts.
 */
package com.qualevel.stbemu.jsbridge;

import jcifs.smb.SmbException;
import jcifs.smb.SmbFile;
import jcifs.smb.SmbFileFilter;

/**
 * Stateless remote item filter; the decision is delegated and SmbException is propagated.
 */
final class RemoteItemFilter implements SmbFileFilter {
    private static final RemoteItemFilter INSTANCE;

    static {
        INSTANCE = new RemoteItemFilter();
    }

    private RemoteItemFilter() {
        super();
    }

    /**
     * Returns the one instance made when the class loads; with no fields, it can be shared across
     * any number of listings.
     */
    public static SmbFileFilter instance() {
        return RemoteItemFilter.INSTANCE;
    }

    public @Override boolean accept(SmbFile entry) throws SmbException {
        return StbJavascriptApi.isWorkgroup(entry);
    }
}
