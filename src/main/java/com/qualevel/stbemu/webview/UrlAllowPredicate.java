package com.qualevel.stbemu.webview;

import com.b.a.a.e_2;

/**
 * Stateless shared predicate that casts its argument to String and delegates to
 * XhrRequest.isAllowedUrl.
 */
final class UrlAllowPredicate implements e_2 {

    private static final UrlAllowPredicate instance = new UrlAllowPredicate();

    private UrlAllowPredicate() {
        super();
    }

    public static e_2 getInstance() {
        return instance;
    }

    @Override
    public boolean a(Object o) {
        return XhrRequest.isAllowedUrl((String) o);
    }
}
