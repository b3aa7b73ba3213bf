/*
 * Captures an StbJavascriptApi and an int so that run later calls seekToPercent with that int
 * unchanged, letting the seek be handed to any Runnable executor.
 */
package com.qualevel.stbemu.jsbridge;

final class SeekToPercentRunnable implements Runnable {
    private final StbJavascriptApi owner;
    private final int index;

    private SeekToPercentRunnable(StbJavascriptApi stbJavascriptApi, int value) {
        super();
        this.owner = stbJavascriptApi;
        this.index = value;
    }

    /**
     * The only factory; the constructor is private and the value cannot change afterwards.
     */
    public static Runnable of(StbJavascriptApi stbJavascriptApi, int value) {
        return new SeekToPercentRunnable(stbJavascriptApi, value);
    }

    public @Override void run() {
        this.owner.seekToPercent(this.index);
    }
}
