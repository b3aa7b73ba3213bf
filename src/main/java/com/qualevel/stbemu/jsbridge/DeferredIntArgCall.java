/*
 * Defers applyTransparentColor on the captured api, with the color fixed at creation; every run
 * forwards that same value unchanged.
 */
package com.qualevel.stbemu.jsbridge;

final class DeferredIntArgCall implements Runnable {
    private final StbJavascriptApi tuner;
    private final int color;

    private DeferredIntArgCall(StbJavascriptApi tuner, int color) {
        this.tuner = tuner;
        this.color = color;
    }

    public static Runnable of(StbJavascriptApi tuner, int color) {
        return new DeferredIntArgCall(tuner, color);
    }

    @Override
    public void run() {
        tuner.applyTransparentColor(color);
    }
}
