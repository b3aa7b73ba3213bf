/*
 * Shared stateless function that lowercases a String argument; a null argument throws
 * NullPointerException, a non-String one ClassCastException.
 */
package com.qualevel.stbemu.player;

final class LowerCaseFunction
implements com.b.a.a.c_2 {
    private static final LowerCaseFunction INSTANCE = new LowerCaseFunction();

    private LowerCaseFunction() {
    }

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object object) {
        return ((String)object).toLowerCase();
    }
}
