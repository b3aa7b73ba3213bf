/*
 * Stateless shared singleton that casts its argument to String and returns the static
 * StbJavascriptApi.resolveName result for it.
 */
package com.qualevel.stbemu.jsbridge;


final class NameResolveFunction implements com.b.a.a.c_2 {
    private static final NameResolveFunction INSTANCE = new NameResolveFunction();

    private NameResolveFunction() {
    }

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object obj) {
        return StbJavascriptApi.resolveName((String) obj);
    }
}
