package com.qualevel.stbemu.jsbridge;

import com.qualevel.stbemu.callbacks.model.ChannelMeta;
import com.qualevel.stbemu.callbacks.model.Player;

/**
 * Consumer bound to a Player and a ChannelMeta; each String value is passed with both to
 * selectSubtitleIfLang.
 */
final class ConfigSetter implements com.b.a.a.b_2 {
    private final Player config;
    private final ChannelMeta model;

    private ConfigSetter(Player config, ChannelMeta model) {
        this.config = config;
        this.model = model;
    }

    public static com.b.a.a.b_2 of(Player config, ChannelMeta model) {
        return new ConfigSetter(config, model);
    }

    @Override
    public void a(Object value) {
        StbJavascriptApi.selectSubtitleIfLang(config, model, (String) value);
    }
}
