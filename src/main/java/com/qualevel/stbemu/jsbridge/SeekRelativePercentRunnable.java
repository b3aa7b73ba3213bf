/*
 * Captures an StbJavascriptApi and an int so that run later calls seekRelativePercent with that
 * int unchanged, letting the seek be handed to any Runnable executor.
 */
package com.qualevel.stbemu.jsbridge;

final class SeekRelativePercentRunnable implements Runnable {
    private final StbJavascriptApi owner;
    private final int index;

    private SeekRelativePercentRunnable(StbJavascriptApi stbJavascriptApi, int value) {
        super();
        this.owner = stbJavascriptApi;
        this.index = value;
    }

    /**
     * The only factory, as the constructor is private; the int is fixed at creation.
     */
    public static Runnable of(StbJavascriptApi stbJavascriptApi, int value) {
        return new SeekRelativePercentRunnable(stbJavascriptApi, value);
    }

    public @Override void run() {
        this.owner.seekRelativePercent(this.index);
    }
}
