/*
 * Passes each Map.Entry it receives to saveEnvEntry on the captured StbJavascriptApi; an argument
 * of another type fails the cast with ClassCastException.
 */
package com.qualevel.stbemu.jsbridge;

import java.util.Map;

final class EntryConsumer implements com.b.a.a.b_2 {
    private final StbJavascriptApi api;

    private EntryConsumer(StbJavascriptApi api) {
        this.api = api;
    }

    public static com.b.a.a.b_2 of(StbJavascriptApi stbJavascriptApi) {
        return new EntryConsumer(stbJavascriptApi);
    }

    @Override
    public void a(Object obj) {
        this.api.saveEnvEntry((Map.Entry) obj);
    }
}
