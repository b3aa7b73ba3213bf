/*
 * Function bound to a StbJavascriptApi instance; it casts each argument to String and returns that
 * instance's checkPathExists result for the string.
 */
package com.qualevel.stbemu.jsbridge;


final class ServiceLookupFunction implements com.b.a.a.c_2 {
    private final StbJavascriptApi api;

    private ServiceLookupFunction(StbJavascriptApi api) {
        this.api = api;
    }

    public static com.b.a.a.c_2 of(StbJavascriptApi stbJavascriptApi) {
        return new ServiceLookupFunction(stbJavascriptApi);
    }

    @Override
    public Object a(Object obj) {
        return this.api.checkPathExists((String) obj);
    }
}
