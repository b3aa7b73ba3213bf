/*
 * Singleton e_2 that casts its argument to String and returns true only when it is non-null.
 */
package com.qualevel.stbemu.actions2;

import com.b.a.a.e_2;


final class NonNullPredicate implements e_2 {

    private static final NonNullPredicate INSTANCE = new NonNullPredicate();

    private NonNullPredicate() {
    }

    public static e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object segment) {
        return ((String) segment) != null;
    }
}
