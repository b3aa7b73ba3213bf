package com.qualevel.stbemu.callbacks.model;

import android.app.Activity;
import android.view.Surface;
import android.view.SurfaceView;

public interface Player {
    void pause2();

    void resume();

    long getPosition();

    long getDuration2();

    boolean isPlaying();

    int getVideoWidth();

    int getBufferPercent();

    void prepare();

    void start2();

    int getVideoHeight();

    void stop2();

    long getBufferedPosition();

    ChannelMeta getCurrentChannel();

    long getBytesRead();

    ChannelMeta getNextChannel();

    ChannelMeta getPreviousChannel();

    void initialize();

    void setStreamInfo(StreamInfo streamInfo);

    c.b.j<ChannelMeta> observeNextChannel();

    void updateStreamInfo(StreamInfo streamInfo);

    void setUrl(String url);

    Playlist getPlaylist();

    void setVolume2(int volume);

    void attachSurface(Surface surface, Activity activity);

    void setSubtitleTrack(int index);

    /**
     * Returns c.b.h.a_2, which differs from the c.b.j type that the channel observers return.
     */
    c.b.h.a_2<Labeled> observeLabels();

    void setRotation(int angle);

    void hide();

    void setMuted(boolean muted);

    boolean isBuffering();

    void setSpeed2(int speed);

    void detachSurface();

    StreamInfo getStreamInfo();

    void seekTo(long positionMS);

    void setKeepScreenOn(boolean enable);

    void clearBuffer();

    long getLastTimestamp();

    String getUrl();

    void setDisplayRect(int width, int height, int shortSize, int longSize);

    boolean isReady();

    void setSettings(SettingsStore settings);

    void stop();

    /**
     * Reports success as a boolean, and takes the MAC address alongside the portal URL.
     */
    boolean login(String portalUrl, boolean autoDetect, String macAddress);

    void release2();

    c.b.j<ChannelMeta> observeCurrentChannel();

    boolean isStopped();

    c.b.h.a_2<Toggle> observeTracks();

    void setFullscreen(boolean fullscreen);

    void setAspectRatio2(int ratio);

    void setLooping(boolean looping);

    void setViewRect(int x, int y, int width, int height);

    SettingsStore getSettings();

    int getWidth();

    void pause();

    int getHeight();

    void start();

    void setZoom(int zoom);

    void setAudioTrack2(int index);

    SurfaceView getSurfaceView();
}
