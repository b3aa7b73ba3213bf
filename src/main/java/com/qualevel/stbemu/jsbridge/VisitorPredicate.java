package com.qualevel.stbemu.jsbridge;

import d.d.ax;
import d.d.ay;
import d.d.az;

/**
 * Stateless az predicate over ay values; it may throw ax, as az's signature allows.
 */
final class VisitorPredicate implements az {
    private static final VisitorPredicate INSTANCE = new VisitorPredicate();

    private VisitorPredicate() {
    }

    public static az instance() {
        return INSTANCE;
    }

    @Override
    public boolean a(ay value) throws ax {
        return StbJavascriptApi.acceptAny(value);
    }
}
