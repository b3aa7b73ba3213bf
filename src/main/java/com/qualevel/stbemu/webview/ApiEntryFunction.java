/*
 * Maps a ScriptApi to its template string; createApiCache2 applies it after EntryValueFunction, so
 * any input that is not a ScriptApi makes the cast throw ClassCastException.
 */
package com.qualevel.stbemu.webview;

import com.qualevel.stbemu.scripting.ScriptApi;
import com.b.a.a.c_2;

final class ApiEntryFunction implements c_2 {
    private static final ApiEntryFunction ourInstance = new ApiEntryFunction();

    private ApiEntryFunction() {
    }

    public static c_2 getInstance() {
        return ourInstance;
    }

    @Override
    public Object a(Object input) {
        return ((ScriptApi) input).getTemplate();
    }
}
