/*
 * Captures an StbJavascriptApi and an int so that run later calls seekToMillis with that int
 * unchanged, letting the seek be handed to any Runnable executor.
 */
package com.qualevel.stbemu.jsbridge;

final class SeekToMillisRunnable implements Runnable {
    private final StbJavascriptApi owner;
    private final int index;

    private SeekToMillisRunnable(StbJavascriptApi stbJavascriptApi, int value) {
        super();
        this.owner = stbJavascriptApi;
        this.index = value;
    }

    /**
     * The only factory; the constructor is private and the value cannot change afterwards.
     */
    public static Runnable of(StbJavascriptApi stbJavascriptApi, int value) {
        return new SeekToMillisRunnable(stbJavascriptApi, value);
    }

    public @Override void run() {
        this.owner.seekToMillis(this.index);
    }
}
