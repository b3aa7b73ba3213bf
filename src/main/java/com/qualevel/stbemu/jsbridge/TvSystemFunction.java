/*
 * Casts each value to String and returns what setTvSystem gives on the captured api, so the mapped
 * value is that method's return value.
 */
package com.qualevel.stbemu.jsbridge;

import com.b.a.a.c_2;

final class TvSystemFunction implements c_2 {
    private final StbJavascriptApi tuner;

    private TvSystemFunction(StbJavascriptApi tuner) {
        this.tuner = tuner;
    }

    public static c_2 of(StbJavascriptApi tuner) {
        return new TvSystemFunction(tuner);
    }

    @Override
    public Object a(Object value) {
        return tuner.setTvSystem((String)value);
    }
}
