package com.qualevel.stbemu.webview;

import com.b.a.a.e_2;

/**
 * Stateless shared predicate that casts its argument to okhttp3.Headers and delegates to
 * XhrRequest.isBlockedRequest.
 */
final class RequestPredicate implements e_2 {

    private static final RequestPredicate instance = new RequestPredicate();

    private RequestPredicate() {
        super();
    }

    public static e_2 getInstance() {
        return instance;
    }

    @Override
    public boolean a(Object o) {
        return XhrRequest.isBlockedRequest((okhttp3.Headers) o);
    }
}
