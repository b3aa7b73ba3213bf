/*
 * Stateless shared singleton that casts its argument to String and returns the static
 * StbJavascriptApi.lookupPath result for it.
 */
package com.qualevel.stbemu.jsbridge;


final class PathLookupFunction implements com.b.a.a.c_2 {
    private static final PathLookupFunction INSTANCE = new PathLookupFunction();

    private PathLookupFunction() {
    }

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object obj) {
        return StbJavascriptApi.lookupPath((String) obj);
    }
}
