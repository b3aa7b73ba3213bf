package com.qualevel.stbemu.jsbridge;

import d.d.ax;
import d.d.ay;
import d.d.az;

/**
 * Stateless remote item filter; the decision is delegated and ax is propagated.
 */
final class RemoteItemFilter implements az {
    private static final RemoteItemFilter INSTANCE;

    static {
        INSTANCE = new RemoteItemFilter();
    }

    private RemoteItemFilter() {
        super();
    }

    public static az instance() {
        return RemoteItemFilter.INSTANCE;
    }

    public @Override boolean a(ay entry) throws ax {
        return StbJavascriptApi.isWorkgroup(entry);
    }
}
