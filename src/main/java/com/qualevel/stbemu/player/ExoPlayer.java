/*
 * Plays the current media's stream url through a fresh e_2 instance built on each start(), and
 * reports progress through setState and to controller around prepare and first playback. The
 * player field is null before start() and after release(). Queries go through exo(), which reads
 * that field on each call. The started flag separates the first READY, which fires onPlaybackStart
 * and the start-position seek, from later ones. Track listings turn Format ids into ContentPage
 * ids, and selection passes the same id back as a string.
 */
package com.qualevel.stbemu.player;

import android.app.Activity;
import android.view.Surface;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.e_2;
import com.google.android.exoplayer2.p;
import com.qualevel.stbemu.callbacks.model.ChannelMeta;
import com.qualevel.stbemu.callbacks.model.SettingsStore;

import java.io.IOException;

import timber.log.Timber;

/**
 * The "exo" player, on ExoPlayer (e_2). Statuses as the other players: 13 preparing, 8 started,
 * 11 buffering, 4 paused, 1 ended, 6 error; a format without decoder gives 15, on which AutoPlayer
 * switches. Audio and subtitle tracks are listed per track type (emitForIndex).
 */
public class ExoPlayer extends BasePlayer implements p.EventListener, e_2.VideoListener {
    /**
     * Replaced on every start() and set to null by release(); the null checks below cover the time
     * before start and after release.
     */
    private e_2 player;
    private boolean started;
    /**
     * Kept in 0..100 by setAspectRatio2 and applied as a 0.0..1.0 gain, e.g. 40 gives 0.4. It
     * outlives instances, since start() applies it to each new one.
     */
    private int volume = 100;

    public ExoPlayer() {
        setupView();
    }

    /**
     * Reads player afresh on each call, so helper chains get whichever instance is current at that
     * moment, null included.
     */
    private com.b.a.h_2<p> exo() {
        return com.b.a.h_2.b(player);
    }

    /**
     * Starts the current stream: a new ExoPlayer instance, state 13, then 8 once it is ready.
     */
    @Override
    public void start() {
        // An empty url ends here with state 5, before the wake lock is taken or a player is built.
        String url = (String) getCurrentMedia().getStreamUrl().c("");
        if (url.isEmpty()) {
            setState(5);
            return;
        }
        Timber.d("start(): %s", url);
        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }
        // The previous instance, if any, is handed to PlayerReleaser before the field is
        // overwritten.
        exo().a(PlayerReleaser.getInstance());
        player = new e_2();
        player.addListener(this);
        player.addVideoListener(this);
        player.setVolume(volume / 100f);
        // Reset so that the first READY of this instance counts as playback start.
        started = false;
        // The surface is set on the UI thread; attachSurface skips it if the surface is invalid or
        // the player is null by then.
        activity.runOnUiThread(() -> attachSurface(surfaceHolder.getSurface(), activity));
        // Listeners get 13 before prepare runs; 8 follows later from onPlayerStateChanged.
        setState(13);
        controller.beforePrepare();
        try {
            player.setPlayWhenReady(true);
            // The request carries the copy of the shared headers taken now, so later setHeader
            // calls do not reach this stream.
            player.prepare(url, DefaultPlayerSettings.getInstance().getHeaders());
        } catch (IOException | RuntimeException e) {
            Timber.e(e);
            setState(6);
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Timber.d("ExoPlayer state %d, playWhenReady %s", playbackState, playWhenReady);
        switch (playbackState) {
            case p.STATE_BUFFERING:
                // Buffering before the first READY is not reported, so the initial load stays at
                // 13 rather than 11.
                if (started) {
                    setState(11);
                }
                break;
            case p.STATE_READY:
                // First READY of this instance: report the start, then seek to the media's start
                // position if it passes PositiveLongPredicate.
                if (!started) {
                    started = true;
                    controller.onPlaybackStart();
                    setState(8);
                    getCurrentMedia().getStartPosition().a(PositiveLongPredicate.getInstance())
                            .a((com.b.a.a.b_2) pos -> seekTo((Long) pos));
                } else if (playWhenReady) {
                    setState(8);
                }
                break;
            case p.STATE_ENDED:
                setState(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Timber.e("Video error: " + error.getMessage() + ", type " + error.type + ", URL: '" + getUrl() + "'");
        // TYPE_RENDERER maps to 15 and every other error type to 6. The instance is then stopped
        // but stays in the field until release() or the next start().
        setState(error.type == ExoPlaybackException.TYPE_RENDERER ? 15 : 6);
        exo().a((com.b.a.a.b_2) pl -> ((p) pl).stop());
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        Timber.d("VideoSize: %d x %d, pixel ratio %s", width, height, pixelWidthHeightRatio);
        // Writes into the slots SettingsImpl documents. delay/scale and speed/offset both get
        // width/height, and the sample aspect ratio is stored as gain:1000, e.g. ratio 1.3333
        // gives 1333:1000.
        SettingsStore store = getSettings();
        store.setDelay(width);
        store.setScale(height);
        store.setSpeed(width);
        store.setOffset(height);
        store.setGain(Math.round(pixelWidthHeightRatio * 1000));
        store.setDepth(1000);
        onResume();
        onDestroy();
    }

    /**
     * Continues a paused stream.
     */
    @Override
    public void initialize() {
        if (getUrl().isEmpty()) {
            setState(5);
        } else {
            // Only sets playWhenReady; state 8 follows when onPlayerStateChanged sees READY with
            // playWhenReady.
            exo().a((com.b.a.a.b_2) pl -> ((p) pl).setPlayWhenReady(true));
        }
    }

    /**
     * Pauses.
     */
    @Override
    public void pause() {
        Timber.d("pause()");
        // State 4 is set only while actually playing (player present, playWhenReady, READY), so
        // pausing while buffering or before start changes no state. The wake lock is released in
        // every case.
        if (isPlaying()) {
            player.setPlayWhenReady(false);
            setState(4);
        }
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    /**
     * Stops.
     */
    @Override
    public void detachSurface() {
        // The multicast lock is released before stop(). The instance stays in the field, so a
        // later start() still hands it to PlayerReleaser.
        super.detachSurface();
        Timber.d("stop()");
        if (player != null) {
            PlaybackGuard.beforeStop();
            player.stop();
        }
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    /**
     * Releases.
     */
    @Override
    public void release() {
        Timber.d("release()");
        exo().a(PlayerReleaser.getInstance());
        player = null;
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    @Override
    public boolean isPlaying() {
        // Buffering while playWhenReady is true counts as not playing.
        return player != null && player.getPlayWhenReady() && player.getPlaybackState() == p.STATE_READY;
    }

    @Override
    public boolean isBuffering() {
        return player != null && player.getPlaybackState() == p.STATE_BUFFERING;
    }

    @Override
    public void seekTo(long positionMs) {
        exo().a(SeekAction.create(positionMs));
    }

    /**
     * The duration.
     */
    @Override
    public long getDuration() {
        return (Long) exo().a(DurationGetter2.getInstance()).a(TimeConverter.getInstance()).c(0L);
    }

    /**
     * The current position.
     */
    @Override
    public long getCurrentPosition() {
        return (Long) exo().a(PositionGetter2.getInstance()).c(0L);
    }

    @Override
    public long getBufferedPosition() {
        return (Long) exo().a(BufferGetter.getInstance()).c(0L);
    }

    @Override
    public long getBytesRead() {
        return (Long) exo().a(LengthGetter.getInstance()).c(0L);
    }

    @Override
    public int getWidth() {
        return (Integer) exo().a(TrackFormatGetter.getInstance()).a(FormatWidthMapper.getInstance()).a(NoneSupplier.getInstance());
    }

    @Override
    public int getHeight() {
        return (Integer) exo().a(TrackFormatGetter.getInstance()).a(FormatHeightMapper.getInstance()).a(NoneSupplier.getInstance());
    }

    /**
     * The volume 0..100.
     */
    @Override
    public int getBufferPercent() {
        return volume;
    }

    /**
     * Sets the volume 0..100.
     */
    @Override
    public void setAspectRatio2(int value) {
        // Clamped first, e.g. 150 gives 100 and -3 gives 0.
        volume = Math.max(0, Math.min(100, value));
        exo().a((com.b.a.a.b_2) pl -> ((e_2) pl).setVolume(volume / 100f));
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
    public void setSpeed2(int speed) {
        Timber.i("setSpeed(" + speed + ")");
    }

    @Override
    public void setUrl(String subtitlesEncoding) {
        Timber.i("setSubtitlesEncoding(" + subtitlesEncoding + ")");
    }

    @Override
    public void attachSurface(Surface surface, Activity activity) {
        if (surface != null && surface.isValid() && player != null) {
            player.setVideoSurface(surface);
        }
    }

    /**
     * The surface is gone.
     */
    @Override
    public void prepare() {
        // Clears the video surface only; playback and state stay as they are.
        exo().a((com.b.a.a.b_2) pl -> ((e_2) pl).setVideoSurface(null));
    }

    @Override
    public void start2() {
    }

    /**
     * Selects the audio track with this id.
     */
    @Override
    public void selectAudioTrack(int id) {
        Timber.d("setAudioTrack(%d)", id);
        // Track ids travel as strings matching Format.id, which page() parses into the int id
        // listed to the portal. Audio and subtitle selection use the same call.
        exo().a((com.b.a.a.b_2) pl -> ((e_2) pl).selectTrack(String.valueOf(id)));
    }

    /**
     * Selects the subtitle track with this id.
     */
    @Override
    public void selectSubtitleTrack(int id) {
        Timber.d("setSpuTrack(%d)", id);
        exo().a((com.b.a.a.b_2) pl -> ((e_2) pl).selectTrack(String.valueOf(id)));
    }

    /**
     * The video track.
     */
    @Override
    public ChannelMeta getCurrentChannel() {
        // A fixed descriptor with id 0, name video and an empty language tag, whatever the stream
        // holds.
        return new ContentPage(0, "video", new String[] {""});
    }

    /**
     * The audio tracks.
     */
    @Override
    public c.b.j<ChannelMeta> observeAudioTracks() {
        // Without a player the result is noTracks(); otherwise the binding carries this player and
        // the audio track type.
        return player == null ? noTracks() : c.b.j.a(IndexedListenerBinding.create(this, C.TRACK_TYPE_AUDIO));
    }

    /**
     * The selected audio track.
     */
    @Override
    public ChannelMeta getSelectedAudioTrack() {
        ChannelMeta track = selected(C.TRACK_TYPE_AUDIO);
        // StateHolder is the fallback when no audio track is selected or its id matches no listed
        // format.
        return track != null ? track : new StateHolder();
    }

    /**
     * The subtitle tracks.
     */
    @Override
    public c.b.j<ChannelMeta> observeSubtitleTracks() {
        return player == null ? noTracks() : c.b.j.a(IndexedListenerBinding.create(this, C.TRACK_TYPE_TEXT));
    }

    /**
     * The selected subtitle track.
     */
    @Override
    public ChannelMeta getSelectedSubtitleTrack() {
        ChannelMeta track = selected(C.TRACK_TYPE_TEXT);
        return track != null ? track : new ErrorState();
    }

    private ChannelMeta selected(int trackType) {
        // Returns null when there is no player, no selected id for the type, or no format whose id
        // equals it.
        String id = player == null ? null : player.getSelectedTrackId(trackType);
        if (id != null) {
            for (Format f : player.getTrackFormats(trackType)) {
                if (id.equals(f.id)) {
                    return page(f);
                }
            }
        }
        return null;
    }

    private static ContentPage page(Format f) {
        // A null language shows as unknown. The language is both the name and the first tag, so
        // getDescription returns it too. f.id must be a decimal integer for parseInt.
        String language = f.language != null ? f.language : "unknown";
        return new ContentPage(Integer.parseInt(f.id), language, new String[] {language, f.sampleMimeType});
    }

    /**
     * Emits the tracks of one C.TRACK_TYPE_*, then completes.
     */
    void emitForIndex(int trackType, c.b.k emitter) {
        // The local copy makes the null check and the loop use the same instance, even if
        // release() clears the field meanwhile.
        e_2 current = player;
        if (current != null) {
            for (Format f : current.getTrackFormats(trackType)) {
                if (!emitter.p_()) {
                    emitter.a(page(f));
                }
            }
        }
        emitter.o_();
    }

    // The bodies of the one-call helpers (SeekAction, TimeConverter, ...).

    static void seek(long positionMs, p player) {
        player.seekTo(positionMs);
    }

    static Long toMs(Long time) {
        // Null, C.TIME_UNSET and any negative time become 0. For example, TIME_UNSET gives 0, -40
        // gives 0, and 90000 stays 90000.
        return time == null || time == C.TIME_UNSET || time < 0 ? 0L : time;
    }

    static Integer bufferPercent(p player) {
        // The positive check avoids dividing by zero. The product is long arithmetic, truncated by
        // the division: g() 30000 and d() 120000 give 3000000 / 120000 = 25.
        long duration = player.d();
        return duration > 0 ? (int) (player.g() * 100 / duration) : 0;
    }

    static void release(p player) {
        player.release();
    }

    static Integer width(Format format) {
        return format.width;
    }

    static Integer height(Format format) {
        return format.height;
    }

    static c.b.j<ChannelMeta> noTracks() {
        return c.b.j.b();
    }

    static Integer none() {
        return 0;
    }
}
