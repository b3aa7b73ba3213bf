package com.qualevel.stbemu.jsbridge;

import d.d.ax;
import d.d.ay;
import d.d.az;

/**
 * Stateless remote entry filter; a single instance is shared by every caller.
 */
final class RemoteEntryFilter implements az {
    private static final RemoteEntryFilter INSTANCE;

    static {
        INSTANCE = new RemoteEntryFilter();
    }

    private RemoteEntryFilter() {
        super();
    }

    public static az instance() {
        return RemoteEntryFilter.INSTANCE;
    }

    public @Override boolean a(ay entry) throws ax {
        // Errors of type ax from the rule are not caught here.
        return StbJavascriptApi.isServer(entry);
    }
}
