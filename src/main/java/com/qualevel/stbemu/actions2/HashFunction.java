/*
 * Singleton c_2 whose a treats its argument as a byte array and returns
 * SignatureVerifier.sha1Base64 of it.
 */
package com.qualevel.stbemu.actions2;

import com.b.a.a.c_2;


final class HashFunction implements c_2 {

    private final static HashFunction INSTANCE = new HashFunction();

    private HashFunction() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object bytes) {
        return SignatureVerifier.sha1Base64((byte[]) bytes);
    }
}
