/*
 * No-argument action bound to a StbJavascriptApi; running it calls onSmbGroupsFinished on that api
 * and lets any thrown exception propagate.
 */
package com.qualevel.stbemu.jsbridge;


final class LifecycleAction implements c.b.d.a_2 {
    private final StbJavascriptApi api;

    private LifecycleAction(StbJavascriptApi api) {
        this.api = api;
    }

    public static c.b.d.a_2 of(StbJavascriptApi stbJavascriptApi) {
        return new LifecycleAction(stbJavascriptApi);
    }

    @Override
    public void a() throws Exception {
        this.api.onSmbGroupsFinished();
    }
}
