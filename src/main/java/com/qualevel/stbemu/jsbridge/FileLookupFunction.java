package com.qualevel.stbemu.jsbridge;

import java.io.File;
import java.lang.invoke.LambdaForm$Hidden;

/**
 * Stateless function mapping a File through StbJavascriptApi.lookupFile; shared single instance.
 */
final class FileLookupFunction implements com.b.a.a.c_2 {
    private static final FileLookupFunction INSTANCE = new FileLookupFunction();

    private FileLookupFunction() {
    }

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    @LambdaForm$Hidden
    public Object a(Object obj) {
        return StbJavascriptApi.lookupFile((File) obj);
    }
}
