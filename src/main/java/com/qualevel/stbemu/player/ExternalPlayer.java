package com.qualevel.stbemu.player;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.Surface;

import com.qualevel.stbemu.callbacks.model.ChannelMeta;

/**
 * The "external" player: hands the stream to another app with ACTION_VIEW (video/*) under request
 * code 1002, whose result MainActivity handles. State 8 when launched, 2 playing, 4 paused, 5
 * stopped; it has no position, tracks or seeking.
 */
public class ExternalPlayer extends BasePlayer {
    public static final int REQUEST_CODE = 1002;

    public ExternalPlayer() {
        setupView();
    }

    /** Starts the current stream in the external player. */
    @Override
    public void pause2() {
        if (getUrl().trim().isEmpty()) {
            h.a.a_2.d("URL is NULL");
            return;
        }
        setState(8);
        h.a.a_2.a("starting...");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(getUrl()), "video/*");
        intent.putExtra("position", 0);
        intent.putExtra("title", "");
        intent.putExtra("return_result", true);
        intent.putExtra("secure_uri", true);
        try {
            activity.startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            h.a.a_2.b(e);
            detachSurface();
        }
    }

    @Override
    public void detachSurface() {
        super.detachSurface();
        setState(5);
    }

    @Override
    public void initialize() {
        setState(2);
    }

    @Override
    public void resume() {
        setState(4);
    }

    @Override
    public boolean isPlaying() {
        return currentState == 2;
    }

    @Override
    public boolean isBuffering() {
        return false;
    }

    @Override
    public void seekTo(long positionMs) {
        h.a.a_2.a("seekTo()");
    }

    @Override
    public long getPosition() {
        return 0;
    }

    @Override
    public long getDuration2() {
        return 0;
    }

    @Override
    public long getBufferedPosition() {
        return 0;
    }

    @Override
    public long getBytesRead() {
        return 0;
    }

    @Override
    public int getVideoWidth() {
        return 100;
    }

    @Override
    public int getVideoHeight() {
        return 1;
    }

    @Override
    public int getBufferPercent() {
        return 0;
    }

    @Override
    public void setAspectRatio2(int volume) {
        h.a.a_2.a("setVolume(" + volume + ")");
    }

    @Override
    public void setSpeed2(int speed) {
        h.a.a_2.a("setSpeed(" + speed + ")");
    }

    @Override
    public void setUrl(String subtitlesEncoding) {
        h.a.a_2.a("setSubtitlesEncoding(" + subtitlesEncoding + ")");
    }

    @Override
    public void attachSurface(Surface surface, Activity activity) {
    }

    @Override
    public void prepare() {
    }

    @Override
    public void start2() {
    }

    @Override
    public void stop2() {
        h.a.a_2.a("release()");
    }

    @Override
    public void setZoom(int id) {
        h.a.a_2.a("setAudioTrack()");
    }

    @Override
    public void setRotation(int id) {
        h.a.a_2.a("setSpuTrack(" + id + ")");
    }

    @Override
    public ChannelMeta getCurrentChannel() {
        return new ContentPage();
    }

    @Override
    public ChannelMeta getNextChannel() {
        return new StateHolder();
    }

    @Override
    public ChannelMeta getPreviousChannel() {
        return new ErrorState();
    }

    @Override
    public c.b.j<ChannelMeta> observeCurrentChannel() {
        return c.b.j.b();
    }

    @Override
    public c.b.j<ChannelMeta> observeNextChannel() {
        return c.b.j.b();
    }

    @Override
    public boolean supportsTrackSelection() {
        return false;
    }
}
