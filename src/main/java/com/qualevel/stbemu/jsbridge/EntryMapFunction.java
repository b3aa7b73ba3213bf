/*
 * Maps a Map.Entry to the api's createStorageEntry result. The AtomicInteger is held by reference,
 * so every entry mapped through one instance shares the same counter, and input that is not an
 * entry fails the cast.
 */
package com.qualevel.stbemu.jsbridge;

import com.b.a.a.c_2;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

final class EntryMapFunction implements c_2 {
    private final StbJavascriptApi tuner;
    private final AtomicInteger counter;

    private EntryMapFunction(StbJavascriptApi tuner, AtomicInteger counter) {
        this.tuner = tuner;
        this.counter = counter;
    }

    public static c_2 of(StbJavascriptApi tuner, AtomicInteger counter) {
        return new EntryMapFunction(tuner, counter);
    }

    @Override
    public Object a(Object value) {
        return tuner.createStorageEntry(counter, (Map.Entry)value);
    }
}
