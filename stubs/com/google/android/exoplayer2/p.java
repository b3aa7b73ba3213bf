// Stand-in for ExoPlayer 2's player interface (com.google.android.exoplayer2.Player, mangled to p in the code),
// which no registry serves: only the members the project calls. d, e and g keep the mangled names the code uses.
package com.google.android.exoplayer2;

public interface p {
    int STATE_IDLE = 1, STATE_BUFFERING = 2, STATE_READY = 3, STATE_ENDED = 4;

    interface EventListener {
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onPlayerError(ExoPlaybackException error);
    }

    void addListener(EventListener listener);

    void setPlayWhenReady(boolean playWhenReady);

    void seekTo(long positionMs);

    void stop();

    void release();

    /** Duration in ms, or C.TIME_UNSET. */
    long d();

    /** Current position in ms. */
    long e();

    /** Buffered position in ms. */
    long g();
}
