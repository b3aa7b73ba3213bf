/*
 * Wraps bringLayerToFront as a Runnable; the layer is captured at creation, and each run repeats
 * the same call.
 */
package com.qualevel.stbemu.jsbridge;

final class DeferredIntCall implements Runnable {
    private final StbJavascriptApi tuner;
    private final int layer;

    private DeferredIntCall(StbJavascriptApi tuner, int layer) {
        this.tuner = tuner;
        this.layer = layer;
    }

    public static Runnable of(StbJavascriptApi tuner, int layer) {
        return new DeferredIntCall(tuner, layer);
    }

    @Override
    public void run() {
        tuner.bringLayerToFront(layer);
    }
}
