/*
 * Hands the stream to another app through a VIEW intent and keeps its state locally. start()
 * launches with state 8, initialize() sets 2, pause() sets 4 and detachSurface() sets 5, and
 * isPlaying() is true only at 2. Position, duration, buffer and size queries return 0. Track and
 * surface calls only log or do nothing, and supportsTrackSelection() is false.
 */
package com.qualevel.stbemu.player;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.Surface;

import com.qualevel.stbemu.callbacks.model.ChannelMeta;

import timber.log.Timber;

public class ExternalPlayer
extends BasePlayer {
    public ExternalPlayer() {
        setupView();
    }

    @Override
    public void start() {
        Intent intent = new Intent("android.intent.action.VIEW");
        // A url that is blank after trimming is only logged; the state stays unchanged and no
        // activity starts.
        if (this.getUrl().trim().isEmpty()) {
            Timber.e("URL is NULL");
        } else {
            // State 8 is set before the launch; if no app handles the intent, detachSurface turns
            // it into 5.
            this.setState(8);
            Timber.d("starting...");
            intent.setDataAndType(Uri.parse((String)this.getUrl()), "video/*");
            // The extras ask the target to start at position 0 with an empty title and to return a
            // result. That result comes back to the activity's onActivityResult with request code
            // 1002.
            intent.putExtra("position", 0);
            intent.putExtra("title", (String)"");
            intent.putExtra("return_result", true);
            intent.putExtra("secure_uri", true);
            try {
                this.activity.startActivityForResult(intent, 1002);
            }
            catch (ActivityNotFoundException activityNotFoundException) {
                this.detachSurface();
            }
        }
    }

    @Override
    public void detachSurface() {
        // super.detachSurface runs first, then 5 is reported; a failed launch also ends here.
        super.detachSurface();
        this.setState(5);
    }

    @Override
    public void initialize() {
        this.setState(2);
    }

    @Override
    public void pause() {
        this.setState(4);
    }

    @Override
    public boolean isBuffering() {
        // Seeking is unsupported here: seekTo only logs, and getDuration and getCurrentPosition
        // always return 0.
        return false;
    }

    @Override
    public void seekTo(long l) {
        Timber.d("seekTo()");
    }

    @Override
    public long getDuration() {
        return 0L;
    }

    @Override
    public long getCurrentPosition() {
        return 0L;
    }

    @Override
    public boolean isPlaying() {
        // Only initialize() sets 2 in this class, so the 8 set by start() does not count as
        // playing.
        return this.currentState == 2;
    }

    @Override
    public int getBufferPercent() {
        return 0;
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
    public void hide() {
        super.hide();
    }

    @Override
    public void release() {
        Timber.d("release()");
    }

    @Override
    public void setSpeed2(int n) {
        Timber.d("setSpeed(" + n + ")");
    }

    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    @Override
    public void setAspectRatio2(int n) {
        Timber.d("setVolume(" + n + ")");
    }

    @Override
    public void selectAudioTrack(int n) {
        Timber.d("setAudioTrack()");
    }

    @Override
    public void selectSubtitleTrack(int n) {
        Timber.d("setSpuTrack(" + n + ")");
    }

    @Override
    public long getBufferedPosition() {
        return 0L;
    }

    @Override
    public long getBytesRead() {
        return 0L;
    }

    @Override
    public void setUrl(String string) {
        Timber.d("setSubtitlesEncoding(" + string + ")");
    }

    @Override
    public ChannelMeta getCurrentChannel() {
        // ContentPage() is the no-track value with id -1. Audio and subtitle fall back to
        // StateHolder and ErrorState, and both track lists are c.b.j.b(), as in
        // ExoPlayer.noTracks().
        return new ContentPage();
    }

    @Override
    public ChannelMeta getSelectedAudioTrack() {
        return new StateHolder();
    }

    @Override
    public c.b.j<ChannelMeta> observeAudioTracks() {
        return c.b.j.b();
    }

    @Override
    public c.b.j<ChannelMeta> observeSubtitleTracks() {
        return c.b.j.b();
    }

    @Override
    public ChannelMeta getSelectedSubtitleTrack() {
        return new ErrorState();
    }

    @Override
    public boolean supportsTrackSelection() {
        return false;
    }
}
