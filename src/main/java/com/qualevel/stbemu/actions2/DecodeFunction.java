/*
 * Singleton c_2 whose a casts its argument to String and returns the result of org.a.a.c.e_2.a on
 * it.
 */
package com.qualevel.stbemu.actions2;

import com.b.a.a.c_2;


final class DecodeFunction implements c_2 {

    private static final DecodeFunction INSTANCE = new DecodeFunction();

    private DecodeFunction() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object segment) {
        return org.a.a.c.e_2.a((String) segment);
    }
}
