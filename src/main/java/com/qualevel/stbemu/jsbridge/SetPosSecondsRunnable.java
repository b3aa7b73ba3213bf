/*
 * Captures an StbJavascriptApi and an int so that run later calls setPosSeconds with that int
 * unchanged, letting the call be handed to any Runnable executor.
 */
package com.qualevel.stbemu.jsbridge;

final class SetPosSecondsRunnable implements Runnable {
    private final StbJavascriptApi owner;
    private final int index;

    private SetPosSecondsRunnable(StbJavascriptApi stbJavascriptApi, int value) {
        super();
        this.owner = stbJavascriptApi;
        this.index = value;
    }

    /**
     * The only factory; the constructor is private and the value cannot change afterwards.
     */
    public static Runnable of(StbJavascriptApi stbJavascriptApi, int value) {
        return new SetPosSecondsRunnable(stbJavascriptApi, value);
    }

    public @Override void run() {
        this.owner.setPosSeconds(this.index);
    }
}
