package com.qualevel.stbemu.jsbridge;

import com.qualevel.stbemu.callbacks.model.ChannelMeta;
import com.qualevel.stbemu.callbacks.model.Player;

/**
 * Consumer bound to a key and a Player; each ChannelMeta is passed with both to selectAudioIfLang.
 */
final class ConfigConsumer implements c.b.d.d_2 {
    private final String key;
    private final Player config;

    private ConfigConsumer(String key, Player config) {
        this.key = key;
        this.config = config;
    }

    public static c.b.d.d_2 of(String key, Player config) {
        return new ConfigConsumer(key, config);
    }

    @Override
    public void a(Object meta) throws Exception {
        StbJavascriptApi.selectAudioIfLang(key, config, (ChannelMeta) meta);
    }
}
