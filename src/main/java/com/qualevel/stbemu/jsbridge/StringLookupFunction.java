/*
 * Mapping function that casts its value to String and returns whatever logStubTrue gives for it on
 * the captured api; non-Strings fail the cast.
 */
package com.qualevel.stbemu.jsbridge;

import com.b.a.a.c_2;

final class StringLookupFunction implements c_2 {
    private final StbJavascriptApi tuner;

    private StringLookupFunction(StbJavascriptApi tuner) {
        this.tuner = tuner;
    }

    public static c_2 of(StbJavascriptApi tuner) {
        return new StringLookupFunction(tuner);
    }

    @Override
    public Object a(Object value) {
        return tuner.logStubTrue((String)value);
    }
}
