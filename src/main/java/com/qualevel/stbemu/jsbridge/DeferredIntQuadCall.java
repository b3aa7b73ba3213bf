/*
 * Runnable that fixes four ints at creation and, when run, passes them in the same order to
 * applyViewport on the captured api. Every run repeats the identical call, so later changes by the
 * caller to its own variables have no effect.
 */
package com.qualevel.stbemu.jsbridge;

final class DeferredIntQuadCall implements Runnable {
    private final StbJavascriptApi tuner;
    private final int first;
    private final int second;
    private final int third;
    private final int fourth;

    private DeferredIntQuadCall(
        StbJavascriptApi tuner,
        int first,
        int second,
        int third,
        int fourth
    ) {
        this.tuner = tuner;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public static Runnable of(
        StbJavascriptApi tuner,
        int first,
        int second,
        int third,
        int fourth
    ) {
        return new DeferredIntQuadCall(tuner, first, second, third, fourth);
    }

    @Override
    public void run() {
        tuner.applyViewport(first, second, third, fourth);
    }
}
