/*
 * Function bound to a StbJavascriptApi instance; it casts each argument to String and returns that
 * instance's setTimezone result for it.
 */
package com.qualevel.stbemu.jsbridge;


final class OpenFunction implements com.b.a.a.c_2 {
    private final StbJavascriptApi api;

    private OpenFunction(StbJavascriptApi api) {
        this.api = api;
    }

    public static com.b.a.a.c_2 of(StbJavascriptApi stbJavascriptApi) {
        return new OpenFunction(stbJavascriptApi);
    }

    @Override
    public Object a(Object obj) {
        return this.api.setTimezone((String) obj);
    }
}
