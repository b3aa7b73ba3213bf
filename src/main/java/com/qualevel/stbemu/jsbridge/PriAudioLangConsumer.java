/*
 * Consumer that passes each value as a String to setPriAudioLang on the captured api; null passes
 * the cast, while a non-String fails it.
 */
package com.qualevel.stbemu.jsbridge;

import com.b.a.a.b_2;

final class PriAudioLangConsumer implements b_2 {
    private final StbJavascriptApi tuner;

    private PriAudioLangConsumer(StbJavascriptApi tuner) {
        this.tuner = tuner;
    }

    public static b_2 of(StbJavascriptApi tuner) {
        return new PriAudioLangConsumer(tuner);
    }

    @Override
    public void a(Object value) {
        tuner.setPriAudioLang((String)value);
    }
}
