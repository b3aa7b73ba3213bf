package com.qualevel.stbemu.callbacks.model;

import android.app.Activity;
import android.view.Surface;
import android.view.SurfaceView;

public interface Player {
    /**
     * Starts the current stream.
     */
    void start();

    void pause();

    long getDuration();

    long getCurrentPosition();

    boolean isPlaying();

    int getVideoWidth();

    int getBufferPercent();

    void prepare();

    void start2();

    int getVideoHeight();

    /**
     * Releases the native player.
     */
    void release();

    long getBufferedPosition();

    ChannelMeta getCurrentChannel();

    long getBytesRead();

    ChannelMeta getSelectedAudioTrack();

    ChannelMeta getSelectedSubtitleTrack();

    void initialize();

    void setStreamInfo(StreamInfo streamInfo);

    c.b.j<ChannelMeta> observeSubtitleTracks();

    void updateStreamInfo(StreamInfo streamInfo);

    void setUrl(String url);

    Playlist getPlaylist();

    void setVolume2(int volume);

    void attachSurface(Surface surface, Activity activity);

    void stepAudioTrack(int offset);

    /**
     * Returns c.b.h.a_2, which differs from the c.b.j type that the channel observers return.
     */
    c.b.h.a_2<Labeled> observeLabels();

    void selectSubtitleTrack(int id);

    void hide();

    void setMuted(boolean muted);

    boolean isBuffering();

    void setSpeed2(int speed);

    void detachSurface();

    StreamInfo getStreamInfo();

    void seekTo(long positionMS);

    void setKeepScreenOn(boolean enable);

    /**
     * Makes this the current player of the registry.
     */
    void select();

    long getLastTimestamp();

    String getUrl();

    void setDisplayRect(int width, int height, int shortSize, int longSize);

    boolean isReady();

    void setSettings(SettingsStore settings);

    /**
     * Stops playback (detachSurface).
     */
    default void stop() {
        detachSurface();
    }

    /**
     * Reports success as a boolean, and takes the MAC address alongside the portal URL.
     */
    boolean login(String portalUrl, boolean autoDetect, String macAddress);

    void release2();

    c.b.j<ChannelMeta> observeAudioTracks();

    boolean isStopped();

    c.b.h.a_2<Toggle> observeTracks();

    void setFullscreen(boolean fullscreen);

    void setAspectRatio2(int ratio);

    void setLooping(boolean looping);

    void setViewRect(int x, int y, int width, int height);

    SettingsStore getSettings();

    int getWidth();

    int getHeight();

    void selectAudioTrack(int id);

    void stepSubtitleTrack(int offset);

    SurfaceView getSurfaceView();

    // The names other code calls, mapped onto the members above (whose names don't say what they do).

    /**
     * Sets up the video surface and registers the surface callback (BasePlayer.setupView).
     */
    default void init() {
    }

    /**
     * Recomputes the video size within the video window.
     */
    default void onDestroy() {
    }

    /**
     * Applies the video window rect to the surface's frame.
     */
    default void onPause() {
    }

    /**
     * Reapplies the video window rect when in full display.
     */
    default void onResume() {
    }

    default void refreshLayout() {
        onDestroy();
    }

    default void refreshControls() {
        onPause();
    }

    default boolean isFullScreen() {
        return isReady();
    }

    default boolean isFullscreen() {
        return isReady();
    }

    default boolean isInBackground() {
        return isStopped();
    }

    /**
     * Set when a portal page is (re)loaded: the video goes back to full display.
     */
    default void setRemoved(boolean removed) {
        setMuted(removed);
    }

    /**
     * Size mode 0..6 chosen by the user; BasePlayer also saves it for the channel.
     */
    default void setAspectRatio(int mode) {
        setVolume2(mode);
    }

    default boolean supportsTrackSelection() {
        return true;
    }
}
