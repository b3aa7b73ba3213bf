/*
 * Holds an api and three ints chosen when of is called; run hands them to applyPigLayout in the
 * order first, second, third each time it executes.
 */
package com.qualevel.stbemu.jsbridge;

final class DeferredIntTripleCall implements Runnable {
    private final StbJavascriptApi tuner;
    private final int first;
    private final int second;
    private final int third;

    private DeferredIntTripleCall(StbJavascriptApi tuner, int first, int second, int third) {
        this.tuner = tuner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static Runnable of(StbJavascriptApi tuner, int first, int second, int third) {
        return new DeferredIntTripleCall(tuner, first, second, third);
    }

    @Override
    public void run() {
        tuner.applyPigLayout(first, second, third);
    }
}
