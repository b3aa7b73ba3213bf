/*
 * Stateless shared singleton that casts its argument to String and returns the static
 * StbJavascriptApi.lookupKey result for it.
 */
package com.qualevel.stbemu.jsbridge;


final class KeyLookupFunction implements com.b.a.a.c_2 {
    private static final KeyLookupFunction INSTANCE = new KeyLookupFunction();

    private KeyLookupFunction() {
    }

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object obj) {
        return StbJavascriptApi.lookupKey((String) obj);
    }
}
