/*
 * Forwards each value, cast to String, to setPriSubtitleLang on the captured api; null gets
 * through the cast, while other types throw ClassCastException.
 */
package com.qualevel.stbemu.jsbridge;

import com.b.a.a.b_2;

final class PriSubtitleLangConsumer implements b_2 {
    private final StbJavascriptApi tuner;

    private PriSubtitleLangConsumer(StbJavascriptApi tuner) {
        this.tuner = tuner;
    }

    public static b_2 of(StbJavascriptApi tuner) {
        return new PriSubtitleLangConsumer(tuner);
    }

    @Override
    public void a(Object value) {
        tuner.setPriSubtitleLang((String)value);
    }
}
