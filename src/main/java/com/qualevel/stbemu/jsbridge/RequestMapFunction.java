/*
 * Stateless shared singleton that casts its argument to ChannelMeta and returns
 * StbJavascriptApi.mapRequest for it; exceptions thrown by mapRequest propagate unchanged.
 */
package com.qualevel.stbemu.jsbridge;

import com.qualevel.stbemu.callbacks.model.ChannelMeta;

final class RequestMapFunction implements c.b.d.e_2 {
    private static final RequestMapFunction INSTANCE = new RequestMapFunction();

    private RequestMapFunction() {
    }

    public static c.b.d.e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object obj) throws Exception {
        return StbJavascriptApi.mapRequest((ChannelMeta) obj);
    }
}
