/*
 * Passes each value as a String to setSecSubtitleLang on the captured api; null passes the cast,
 * while any other non-String type throws ClassCastException.
 */
package com.qualevel.stbemu.jsbridge;

import com.b.a.a.b_2;

final class SecSubtitleLangConsumer implements b_2 {
    private final StbJavascriptApi tuner;

    private SecSubtitleLangConsumer(StbJavascriptApi tuner) {
        this.tuner = tuner;
    }

    public static b_2 of(StbJavascriptApi tuner) {
        return new SecSubtitleLangConsumer(tuner);
    }

    @Override
    public void a(Object value) {
        tuner.setSecSubtitleLang((String)value);
    }
}
