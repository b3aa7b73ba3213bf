/*
 * Consumer bound to a StbJavascriptApi and a GroupInfo; each received argument, cast to c.b.b.b_2,
 * goes with that GroupInfo to showSmbServersLoading on the api, so the same group accompanies
 * every call.
 */
package com.qualevel.stbemu.jsbridge;

import com.qualevel.stbemu.api.model.GroupInfo;

final class TargetedSubscriberConsumer implements c.b.d.d_2 {
    private final StbJavascriptApi api;
    private final GroupInfo group;

    private TargetedSubscriberConsumer(StbJavascriptApi api, GroupInfo group) {
        this.api = api;
        this.group = group;
    }

    public static c.b.d.d_2 of(StbJavascriptApi stbJavascriptApi, GroupInfo groupInfo) {
        return new TargetedSubscriberConsumer(stbJavascriptApi, groupInfo);
    }

    @Override
    public void a(Object obj) throws Exception {
        this.api.showSmbServersLoading(this.group, (c.b.b.b_2) obj);
    }
}
