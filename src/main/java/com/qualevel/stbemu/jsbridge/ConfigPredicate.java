/*
 * One shared instance, returned by instance(), serves every test; a() casts its input first, so
 * anything but a ChannelMeta throws ClassCastException before hasTags runs.
 */
package com.qualevel.stbemu.jsbridge;

import com.qualevel.stbemu.callbacks.model.ChannelMeta;

/**
 * Stateless predicate testing a ChannelMeta through hasTags.
 */
final class ConfigPredicate implements c.b.d.g_2 {
    private static final ConfigPredicate INSTANCE = new ConfigPredicate();

    private ConfigPredicate() {
    }

    public static c.b.d.g_2 instance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object meta) throws Exception {
        return StbJavascriptApi.hasTags((ChannelMeta) meta);
    }
}
