/*
 * Forwards each callback argument, cast to c.b.b.b_2, to showSmbGroupsLoading on the
 * StbJavascriptApi captured at construction; its exceptions propagate.
 */
package com.qualevel.stbemu.jsbridge;


final class DispatchConsumer implements c.b.d.d_2 {
    private final StbJavascriptApi api;

    private DispatchConsumer(StbJavascriptApi api) {
        this.api = api;
    }

    public static c.b.d.d_2 of(StbJavascriptApi stbJavascriptApi) {
        return new DispatchConsumer(stbJavascriptApi);
    }

    @Override
    public void a(Object obj) throws Exception {
        this.api.showSmbGroupsLoading((c.b.b.b_2) obj);
    }
}
