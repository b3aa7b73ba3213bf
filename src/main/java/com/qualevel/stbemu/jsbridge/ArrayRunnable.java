/*
 * Captures an StbJavascriptApi, a StreamInfo and a string array so that a later run calls
 * prepareAndPlay with exactly those values, letting the call be handed to anything that executes
 * Runnables.
 */
package com.qualevel.stbemu.jsbridge;

import com.qualevel.stbemu.callbacks.model.StreamInfo;

final class ArrayRunnable implements Runnable {
    private final StbJavascriptApi owner;
    private final StreamInfo callback;
    private final String[] args;

    private ArrayRunnable(StbJavascriptApi stbJavascriptApi, StreamInfo info, String[] args) {
        super();
        this.owner = stbJavascriptApi;
        this.callback = info;
        this.args = args;
    }

    /**
     * The only way to build one, since the constructor is private; the array is kept by reference,
     * not copied.
     */
    public static Runnable of(StbJavascriptApi stbJavascriptApi, StreamInfo info, String[] args) {
        return new ArrayRunnable(stbJavascriptApi, info, args);
    }

    public @Override void run() {
        this.owner.prepareAndPlay(this.callback, this.args);
    }
}
