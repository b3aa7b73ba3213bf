/*
 * Stateless shared singleton that casts its argument to File and returns the result of the static
 * StbJavascriptApi.lookupFile for it.
 */
package com.qualevel.stbemu.jsbridge;

import java.io.File;

final class FileLookupFunction implements com.b.a.a.c_2 {
    private static final FileLookupFunction INSTANCE = new FileLookupFunction();

    private FileLookupFunction() {
    }

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object obj) {
        return StbJavascriptApi.lookupFile((File) obj);
    }
}
