package com.qualevel.stbemu.jsbridge;

import d.d.ax;
import d.d.ay;
import d.d.az;

/**
 * Stateless filter for remote entries that delegates its decision to a static rule on the API
 * class.
 */
final class RemoteFileFilter implements az {
    private static final RemoteFileFilter INSTANCE;

    static {
        INSTANCE = new RemoteFileFilter();
    }

    private RemoteFileFilter() {
        super();
    }

    public static az instance() {
        return RemoteFileFilter.INSTANCE;
    }

    public @Override boolean a(ay entry) throws ax {
        // Any ax thrown by the rule propagates to whoever is doing the filtering.
        return StbJavascriptApi.isVisibleShare(entry);
    }
}
