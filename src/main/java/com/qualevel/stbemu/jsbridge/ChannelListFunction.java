/*
 * Stateless shared instance that turns a ChannelMeta into the result of
 * StbJavascriptApi.toChannelEntry; any other input fails the cast with a ClassCastException.
 */
package com.qualevel.stbemu.jsbridge;

import com.qualevel.stbemu.callbacks.model.ChannelMeta;
import c.b.d.e_2;

final class ChannelListFunction implements e_2 {
    private static final ChannelListFunction INSTANCE = new ChannelListFunction();

    private ChannelListFunction() {
    }

    public static e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object value) throws Exception {
        return StbJavascriptApi.toChannelEntry((ChannelMeta)value);
    }
}
