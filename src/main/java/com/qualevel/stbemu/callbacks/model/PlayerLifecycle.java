package com.qualevel.stbemu.callbacks.model;

/**
 * Must have a PlayerRegistry given to attach before it is started or stopped.
 */
public interface PlayerLifecycle {
    void start();

    void attach(PlayerRegistry playerRegistry);

    void stop();

    /**
     * Called before a player starts preparing a stream.
     */
    default void beforePrepare() {
    }

    /**
     * Called when a prepared stream starts playing.
     */
    default void onPlaybackStart() {
    }
}
