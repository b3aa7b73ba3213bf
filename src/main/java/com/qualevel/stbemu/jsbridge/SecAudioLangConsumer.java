/*
 * Consumer that hands each value as a String to setSecAudioLang on the captured api; a non-String
 * value fails the cast, and null does not.
 */
package com.qualevel.stbemu.jsbridge;

import com.b.a.a.b_2;

final class SecAudioLangConsumer implements b_2 {
    private final StbJavascriptApi tuner;

    private SecAudioLangConsumer(StbJavascriptApi tuner) {
        this.tuner = tuner;
    }

    public static b_2 of(StbJavascriptApi tuner) {
        return new SecAudioLangConsumer(tuner);
    }

    @Override
    public void a(Object value) {
        tuner.setSecAudioLang((String)value);
    }
}
