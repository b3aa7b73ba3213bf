/*
 * Maps each name to createDirectory's result on the bound StbJavascriptApi, casting the input to
 * String first.
 */
package com.qualevel.stbemu.jsbridge;

final class LookupMapper implements com.b.a.a.c_2 {
    private final StbJavascriptApi target;

    private LookupMapper(StbJavascriptApi target) {
        this.target = target;
    }

    public static com.b.a.a.c_2 of(StbJavascriptApi target) {
        return new LookupMapper(target);
    }

    @Override
    public Object a(Object name) {
        return target.createDirectory((String) name);
    }
}
