/*
 * Stateless shared singleton that casts its argument to ChannelMeta and returns
 * StbJavascriptApi.mapModel for it; exceptions from mapModel propagate.
 */
package com.qualevel.stbemu.jsbridge;

import com.qualevel.stbemu.callbacks.model.ChannelMeta;

final class ModelMapFunction implements c.b.d.e_2 {
    private static final ModelMapFunction INSTANCE = new ModelMapFunction();

    private ModelMapFunction() {
    }

    public static c.b.d.e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object obj) throws Exception {
        return StbJavascriptApi.mapModel((ChannelMeta) obj);
    }
}
