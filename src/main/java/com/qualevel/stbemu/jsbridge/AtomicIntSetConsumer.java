/*
 * Wraps an AtomicInteger so that each value passed to a is unboxed from Integer and stored into
 * it, replacing the previous value.
 */
package com.qualevel.stbemu.jsbridge;

import com.b.a.a.b_2;

import java.util.concurrent.atomic.AtomicInteger;

final class AtomicIntSetConsumer implements b_2 {
    private final AtomicInteger counter;

    private AtomicIntSetConsumer(AtomicInteger counter) {
        this.counter = counter;
    }

    public static b_2 of(AtomicInteger counter) {
        return new AtomicIntSetConsumer(counter);
    }

    public @Override void a(Object obj) {
        // A non-Integer argument throws ClassCastException, and null throws NullPointerException
        // while unboxing.
        this.counter.set(((Integer) obj).intValue());
    }
}
