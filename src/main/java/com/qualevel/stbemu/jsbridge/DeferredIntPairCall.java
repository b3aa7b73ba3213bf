/*
 * Holds an api and two ints fixed by of; run forwards them, first then second, to
 * setChromaKeyColor and repeats that identical call each time.
 */
package com.qualevel.stbemu.jsbridge;

final class DeferredIntPairCall implements Runnable {
    private final StbJavascriptApi tuner;
    private final int first;
    private final int second;

    private DeferredIntPairCall(StbJavascriptApi tuner, int first, int second) {
        this.tuner = tuner;
        this.first = first;
        this.second = second;
    }

    public static Runnable of(StbJavascriptApi tuner, int first, int second) {
        return new DeferredIntPairCall(tuner, first, second);
    }

    @Override
    public void run() {
        tuner.setChromaKeyColor(first, second);
    }
}
