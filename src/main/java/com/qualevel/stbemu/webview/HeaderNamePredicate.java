package com.qualevel.stbemu.webview;

import com.b.a.a.e_2;

/**
 * Stateless shared predicate that casts its argument to String and delegates to
 * XhrRequest.isReadableHeaderName.
 */
final class HeaderNamePredicate implements e_2 {

    /**
     * Has no fields, so one instance is shared by every caller.
     */
    private static final HeaderNamePredicate instance = new HeaderNamePredicate();

    private HeaderNamePredicate() {
        super();
    }

    public static e_2 getInstance() {
        return instance;
    }

    @Override
    public boolean a(Object o) {
        // A non-String argument throws ClassCastException.
        return XhrRequest.isReadableHeaderName((String) o);
    }
}
