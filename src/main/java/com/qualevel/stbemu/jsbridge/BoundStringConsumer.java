/*
 * Binds a StbJavascriptApi and a MapResult so a single-argument callback can forward a String to
 * putEnvValue.
 */
package com.qualevel.stbemu.jsbridge;

import com.qualevel.stbemu.api.model.MapResult;

final class BoundStringConsumer implements com.b.a.a.b_2 {
    private final StbJavascriptApi api;
    private final MapResult result;

    private BoundStringConsumer(StbJavascriptApi api, MapResult result) {
        this.api = api;
        this.result = result;
    }

    public static com.b.a.a.b_2 of(StbJavascriptApi stbJavascriptApi, MapResult mapResult) {
        return new BoundStringConsumer(stbJavascriptApi, mapResult);
    }

    @Override
    public void a(Object obj) {
        // A non-String argument throws ClassCastException here, so putEnvValue never runs.
        this.api.putEnvValue(this.result, (String) obj);
    }
}
