/*
 * Stateless shared singleton that casts its argument to String and returns
 * StbJavascriptApi.lookupResource for it, letting that call's exceptions propagate.
 */
package com.qualevel.stbemu.jsbridge;


final class ResourceLookupFunction implements c.b.d.e_2 {
    private static final ResourceLookupFunction INSTANCE = new ResourceLookupFunction();

    private ResourceLookupFunction() {
    }

    public static c.b.d.e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object obj) throws Exception {
        return StbJavascriptApi.lookupResource((String) obj);
    }
}
