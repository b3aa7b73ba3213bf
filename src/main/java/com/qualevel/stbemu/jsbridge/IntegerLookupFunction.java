/*
 * Stateless shared singleton that casts its argument to Integer and returns
 * StbJavascriptApi.lookupInt for it; that call's exceptions propagate.
 */
package com.qualevel.stbemu.jsbridge;


final class IntegerLookupFunction implements c.b.d.e_2 {
    private static final IntegerLookupFunction INSTANCE = new IntegerLookupFunction();

    private IntegerLookupFunction() {
    }

    public static c.b.d.e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object obj) throws Exception {
        return StbJavascriptApi.lookupInt((Integer) obj);
    }
}
