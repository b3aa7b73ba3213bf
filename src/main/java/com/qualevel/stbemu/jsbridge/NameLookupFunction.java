/*
 * Function bound to a StbJavascriptApi instance; it casts each argument to String and returns that
 * instance's unmountPath result for it.
 */
package com.qualevel.stbemu.jsbridge;


final class NameLookupFunction implements com.b.a.a.c_2 {
    private final StbJavascriptApi api;

    private NameLookupFunction(StbJavascriptApi api) {
        this.api = api;
    }

    public static com.b.a.a.c_2 of(StbJavascriptApi stbJavascriptApi) {
        return new NameLookupFunction(stbJavascriptApi);
    }

    @Override
    public Object a(Object obj) {
        return this.api.unmountPath((String) obj);
    }
}
