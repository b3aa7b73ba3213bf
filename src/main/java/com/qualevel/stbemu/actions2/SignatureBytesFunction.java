/*
 * Singleton c_2 that maps an Android Signature to its encoded bytes, the step before hashing in
 * getSignatureHashes.
 */
package com.qualevel.stbemu.actions2;

import android.content.pm.Signature;

import com.b.a.a.c_2;


final class SignatureBytesFunction implements c_2 {

    private static final SignatureBytesFunction INSTANCE = new SignatureBytesFunction();

    private SignatureBytesFunction() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object signature) {
        return ((Signature) signature).toByteArray();
    }
}
