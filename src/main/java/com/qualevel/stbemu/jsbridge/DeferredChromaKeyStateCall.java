/*
 * Runnable that fixes two ints at creation and passes them, first then second, to
 * setChromaKeyState on the captured api each time it runs.
 */
package com.qualevel.stbemu.jsbridge;

final class DeferredChromaKeyStateCall implements Runnable {
    private final StbJavascriptApi tuner;
    private final int first;
    private final int second;

    private DeferredChromaKeyStateCall(StbJavascriptApi tuner, int first, int second) {
        this.tuner = tuner;
        this.first = first;
        this.second = second;
    }

    public static Runnable of(StbJavascriptApi tuner, int first, int second) {
        return new DeferredChromaKeyStateCall(tuner, first, second);
    }

    @Override
    public void run() {
        tuner.setChromaKeyState(first, second);
    }
}
