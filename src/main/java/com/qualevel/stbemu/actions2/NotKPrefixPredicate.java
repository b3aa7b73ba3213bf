/*
 * Singleton e_2 that is true unless its String argument starts with lowercase "k"; the argument
 * must be non-null.
 */
package com.qualevel.stbemu.actions2;

import com.b.a.a.e_2;


final class NotKPrefixPredicate implements e_2 {

    private static final NotKPrefixPredicate INSTANCE = new NotKPrefixPredicate();

    private NotKPrefixPredicate() {
    }

    public static e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object segment) {
        return !((String) segment).startsWith("k");
    }
}
