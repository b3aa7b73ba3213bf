/*
 * Extracts the value from a Map.Entry; createApiCache2 passes it with the jsInterfaces map, ahead
 * of ApiEntryFunction, which casts each result to ScriptApi.
 */
package com.qualevel.stbemu.webview;

import com.b.a.a.c_2;

import java.util.Map;

final class EntryValueFunction implements c_2 {
    private static final EntryValueFunction ourInstance = new EntryValueFunction();

    private EntryValueFunction() {
    }

    public static c_2 getInstance() {
        return ourInstance;
    }

    @Override
    public Object a(Object input) {
        return ((Map.Entry) input).getValue();
    }
}
