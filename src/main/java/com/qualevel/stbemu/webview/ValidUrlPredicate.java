/*
 * Stateless shared predicate that casts its argument to String and returns XhrRequest.isValidUrl
 * of it.
 */
package com.qualevel.stbemu.webview;

import com.b.a.a.e_2;

final class ValidUrlPredicate implements e_2 {

    private static final ValidUrlPredicate instance = new ValidUrlPredicate();

    private ValidUrlPredicate() {
        super();
    }

    public static e_2 getInstance() {
        return instance;
    }

    @Override
    public boolean a(Object o) {
        return XhrRequest.isValidUrl((String) o);
    }
}
