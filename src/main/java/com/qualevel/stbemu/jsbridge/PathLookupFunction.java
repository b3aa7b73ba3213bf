package com.qualevel.stbemu.jsbridge;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Stateless function mapping a String through StbJavascriptApi.lookupPath; shared single instance.
 */
final class PathLookupFunction implements com.b.a.a.c_2 {
    private static final PathLookupFunction INSTANCE = new PathLookupFunction();

    private PathLookupFunction() {
    }

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    @LambdaForm$Hidden
    public Object a(Object obj) {
        return StbJavascriptApi.lookupPath((String) obj);
    }
}
