/*
 * Singleton e_2 that casts its argument to a String hash and returns
 * SignatureVerifier.matchesExpectedHash for it.
 */
package com.qualevel.stbemu.actions2;

import com.b.a.a.e_2;


final class SignatureValidPredicate implements e_2 {

    private static final SignatureValidPredicate INSTANCE = new SignatureValidPredicate();

    private SignatureValidPredicate() {
    }

    public static e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object hash) {
        return SignatureVerifier.matchesExpectedHash((String) hash);
    }
}
