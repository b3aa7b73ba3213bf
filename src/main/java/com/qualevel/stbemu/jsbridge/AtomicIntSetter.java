/*
 * Holds an AtomicInteger and overwrites it with the Integer given to a; the code is the same as
 * AtomicIntSetConsumer.
 */
package com.qualevel.stbemu.jsbridge;

import com.b.a.a.b_2;

import java.util.concurrent.atomic.AtomicInteger;

final class AtomicIntSetter implements b_2 {
    private final AtomicInteger counter;

    private AtomicIntSetter(AtomicInteger counter) {
        this.counter = counter;
    }

    public static b_2 of(AtomicInteger counter) {
        return new AtomicIntSetter(counter);
    }

    public @Override void a(Object obj) {
        // Plain set, so the last value passed wins.
        this.counter.set(((Integer) obj).intValue());
    }
}
