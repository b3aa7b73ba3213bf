/*
 * Captures an api object and two ints when of is called, so that applyAlphaLevel runs later with
 * exactly those values whenever the Runnable is executed.
 */
package com.qualevel.stbemu.jsbridge;

final class DeferredAlphaLevelCall implements Runnable {
    private final StbJavascriptApi tuner;
    private final int first;
    private final int second;

    private DeferredAlphaLevelCall(StbJavascriptApi tuner, int first, int second) {
        this.tuner = tuner;
        this.first = first;
        this.second = second;
    }

    public static Runnable of(StbJavascriptApi tuner, int first, int second) {
        return new DeferredAlphaLevelCall(tuner, first, second);
    }

    @Override
    public void run() {
        tuner.applyAlphaLevel(first, second);
    }
}
