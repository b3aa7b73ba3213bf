/*
 * No-argument action bound to a StbJavascriptApi; running it calls onSmbServersFinished on that
 * api and lets any exception it throws propagate.
 */
package com.qualevel.stbemu.jsbridge;


final class ShutdownAction implements c.b.d.a_2 {
    private final StbJavascriptApi api;

    private ShutdownAction(StbJavascriptApi api) {
        this.api = api;
    }

    public static c.b.d.a_2 of(StbJavascriptApi stbJavascriptApi) {
        return new ShutdownAction(stbJavascriptApi);
    }

    @Override
    public void a() throws Exception {
        this.api.onSmbServersFinished();
    }
}
