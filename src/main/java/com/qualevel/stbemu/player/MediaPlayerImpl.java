/*
 * Drives Android's MediaPlayer as a BasePlayer: start resets the player, takes the wake lock, sets
 * the stream URL or a file descriptor as data source, attaches the view's surface on the UI thread
 * and prepares asynchronously, after which handlePrepared starts playback and seeks to any stored
 * start position. Info, error, seek and completion callbacks arrive through listener fields that
 * resetPlayer attaches to each new player, and they report progress as numeric states through
 * setState. The mediaPlayer field and the wake lock are the shared state: release nulls the
 * player, and several paths drop the wake lock.
 */
package com.qualevel.stbemu.player;

import android.annotation.TargetApi;
import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.Surface;

import com.qualevel.stbemu.callbacks.model.ChannelMeta;
import com.qualevel.stbemu.callbacks.model.SettingsStore;
import com.tvge.iptvstore.com.R;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import timber.log.Timber;

public class MediaPlayerImpl extends BasePlayer {
    /**
     * Replaced by a new instance in resetPlayer and set to null by release, which is why the
     * methods below check it for null before use.
     */
    private MediaPlayer mediaPlayer = null;

    /**
     * resetPlayer runs here so mediaPlayer is non-null, with every listener attached, right after
     * construction.
     */
    public MediaPlayerImpl() {
        setupView();
        resetPlayer();
    }

    @Override
    public ChannelMeta getSelectedSubtitleTrack() {
        return getSubtitlePid();
    }

    /**
     * These listener fields are built once per instance and attached to each new MediaPlayer by
     * resetPlayer; handlers act on the mp argument, the player that raised the event.
     */
    private MediaPlayer.OnErrorListener errorListener = (mp, what, extra) -> handleError(mp, what, extra);

    private MediaPlayer.OnSeekCompleteListener seekCompleteListener = mp -> handleSeekComplete(mp);

    private MediaPlayer.OnInfoListener infoListener = (mp, what, extra) -> handleInfo(mp, what, extra);

    private MediaPlayer.OnVideoSizeChangedListener videoSizeListener = (mp, width, height) -> handleVideoSize(mp, width, height);

    // Buffering progress is ignored
    private MediaPlayer.OnBufferingUpdateListener bufferingListener = (mp, percent) -> {};

    void handleVideoSize(MediaPlayer mp, int width, int height) {
        Timber.d("VideoSize: duration: " + mp.getDuration() + ": " + width + ": " +  height);
        position = mp.getDuration();

        SettingsStore settingsStore = getSettings();
        settingsStore.setGain(1);
        settingsStore.setDelay(width);
        settingsStore.setScale(height);
        settingsStore.setSpeed(width);
        settingsStore.setOffset(height);
        settingsStore.setDepth(1);
        onResume();
        onDestroy();
    }

    /**
     * Only buffering end (state 8), buffering start (11), metadata update (2) and code 100 (6)
     * change state; every other code is just logged. Returning true in every case tells
     * MediaPlayer the info was handled.
     */
    boolean handleInfo(MediaPlayer mp, int what, int extra) {
        String name;
        switch (what) {
            case 0x1:
                name = "MEDIA_INFO_UNKNOWN";
                break;
            case 702:
                name = "MEDIA_INFO_BUFFERING_END";
                setState(8);
                break;
            case 701:
                name = "MEDIA_INFO_BUFFERING_START";
                setState(11);
                break;
            case 802:
                name = "MEDIA_INFO_METADATA_UPDATE";
                setState(2);
                break;
            case 700:
                name = "MEDIA_INFO_VIDEO_TRACK_LAGGING";
                break;
            case 801:
                name = "MEDIA_INFO_NOT_SEEKABLE";
                break;
            case 800:
                name = "MEDIA_INFO_BAD_INTERLEAVING";
                break;
            case 100:
                name = "MEDIA_ERROR_SERVER_DIED";
                setState(6);
                break;
            default:
                name = "default: " + what;
                break;
        }

        Timber.d("Got media info: " + name + ", extra: " + extra);
        return true;
    }

    /**
     * Every code, known or not, ends in state 6 and a reset; the switch only picks a log name and
     * a message from string resources, with a code-based message for unknown values. Returning
     * true tells MediaPlayer the error was handled, so it does not also call the completion
     * listener.
     */
    boolean handleError(MediaPlayer mp, int what, int extra) {
        String name;
        String msg;
        switch (what) {
            case 0x1:
                name = "MEDIA_ERROR_UNKNOWN";
                msg = getActivity().getString(R.string.MEDIA_ERROR_UNKNOWN);
                break;
            case 200:
                name = "MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK";
                msg = getActivity().getString(R.string.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK);
                break;
            case 100:
                name = "MEDIA_ERROR_SERVER_DIED";
                msg = getActivity().getString(R.string.MEDIA_ERROR_SERVER_DIED);
                break;
            case -1004:
                name = "MEDIA_ERROR_IO";
                msg = getActivity().getString(R.string.MEDIA_ERROR_IO);
                break;
            case -1007:
                name = "MEDIA_ERROR_MALFORMED";
                msg = getActivity().getString(R.string.MEDIA_ERROR_MALFORMED);
                break;
            case -1010:
                name = "MEDIA_ERROR_UNSUPPORTED";
                msg = getActivity().getString(R.string.MEDIA_ERROR_UNSUPPORTED);
                break;
            case -110:
                name = "MEDIA_ERROR_TIMED_OUT";
                msg = getActivity().getString(R.string.MEDIA_ERROR_TIMED_OUT);
                break;
            default:
                name = "HZ what " + what;
                msg = " unknown. Code " + what;
                break;
        }

        setState(6);

        Timber.e("Video error: " + name + ", what = " + getMediaErrorName(mp, what) + ", extra: " + extra);
        Timber.d("URL: '" + getUrl() + "': " + msg);

        // detachSurface already stops or resets the player and drops the wake lock, so the reset
        // below acts on an idle player; an IllegalStateException is logged instead of escaping the
        // callback.
        try {
            detachSurface();
            mp.reset();
        } catch (IllegalStateException e) {
            Timber.e(e);
        }

        return true;
    }

    /**
     * State 9 follows any finished seek, whether from seekTo, seekToPosition or the start-position
     * seek after prepare.
     */
    void handleSeekComplete(MediaPlayer mp) {
        Timber.d("Seek complete");
        setState(9);
    }

    private MediaPlayer.OnPreparedListener preparedListener = mediaPlayer -> handlePrepared(mediaPlayer);

    /**
     * The this.mediaPlayer check matters because release() may have nulled the field before the
     * async prepare finished.
     */
    void handlePrepared(MediaPlayer mp) {
        Timber.d("MediaPlayer prepared...");

        if (this.mediaPlayer != null) {
            // With an empty URL the player still reaches state 8, but neither start nor the
            // playback-start notification happens.
            if (!getUrl().isEmpty()) {

                controller.onPlaybackStart();
                this.mediaPlayer.start();
            }

            setState(8);

            // The first lambda passes only a non-null start position above 0, and the second seeks
            // there; for example a stored 30000 is handed to seekTo as 30000, while 0 leaves
            // playback at the beginning.
            getCurrentMedia().getStartPosition()
                .a((com.b.a.a.e_2) pos -> ((Long) pos) != null && ((Long) pos) > 0L)
                .a((com.b.a.a.b_2) pos -> seekToPosition((Long) pos));
        }
    }

    private MediaPlayer.OnCompletionListener completionListener = mediaPlayer -> handleCompletion(mediaPlayer);

    /**
     * Reset returns the player to idle, so it needs a new data source and prepare before it can
     * play again, which start provides through resetPlayer.
     */
    void handleCompletion(MediaPlayer mp) {
        Timber.d("Media complete");
        mp.reset();
        setState(1);
    }

    /**
     * Drops the wake lock and the old player, then builds a new MediaPlayer on the music stream
     * with all listeners attached; its data source and surface are gone, so start must set them
     * again.
     */
    public void resetPlayer() {
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }

        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
        }

        mediaPlayer = null;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
        mediaPlayer.setOnBufferingUpdateListener(bufferingListener);
        mediaPlayer.setOnInfoListener(infoListener);
        mediaPlayer.setOnErrorListener(errorListener);
        mediaPlayer.setOnSeekCompleteListener(seekCompleteListener);
        mediaPlayer.setOnPreparedListener(preparedListener);
        mediaPlayer.setOnCompletionListener(completionListener);
    }

    @Override
    public boolean isBuffering() {
        return false;
    }

    @Override
    public void initialize() {
        if (getUrl().isEmpty()) {
            setState(5);
        } else {
            if (mediaPlayer != null)
                try {
                    mediaPlayer.start();
                    setState(8);
                } catch (IllegalStateException e) {
                    Timber.e(String.valueOf(e));
                }
        }
    }

    @Override
    public void prepare() {
        // no-op
    }

    @Override
    public void start2() {
        // no-op
    }

    /**
     * Loads and prepares the current stream. An empty or missing stream URL sets state 5 and does
     * nothing else.
     */
    @Override
    public void start() {
        com.b.a.h_2<String> uri = getCurrentMedia().getStreamInfo();

        if (!uri.a((com.b.a.a.e_2) u -> !((String) u).isEmpty()).c()) {
            setState(5);
        } else {
            Timber.d("start()");

            try {
                Timber.d("Cleaning media player info...");

                // setDataSource is only accepted by an idle player, which the fresh instance
                // guarantees.
                resetPlayer();

                // The lock is held through playback and is released in pause, release,
                // detachSurface, resetPlayer, or in the catch below when setup fails.
                if (!wakeLock.isHeld()) {
                    wakeLock.acquire();
                }

                if (mediaPlayer != null) {
                    // With fallback enabled the player reads from inputStream's file descriptor
                    // instead of the URL, although the URL is still logged.
                    if (this.fallbackEnabled) {
                        mediaPlayer.setDataSource(this.inputStream.getFD());
                    } else {
                        mediaPlayer.setDataSource((String) uri.b());
                    }

                    Timber.d("Set URL to MP: " + (String) uri.b());

                    // runOnUiThread posts the task when start runs on another thread, so the
                    // surface may be attached after prepareAsync has begun.
                    activity.runOnUiThread(() -> attachSurfaceFromView());

                    // State 13 covers the wait until handlePrepared; prepareAsync returns at once
                    // and preparation finishes in the background.
                    setState(13);
                    mediaPlayer.prepareAsync();
                }
            } catch (IllegalStateException | IOException e) {
                // On failure the state stays at its previous value; only the wake lock is
                // released.
                Timber.e(e);
                if (wakeLock.isHeld()) {
                    wakeLock.release();
                }
            }
        }
    }

    void attachSurfaceFromView() {
        attachSurface(surfaceHolder.getSurface(), activity);
    }

    /**
     * Pauses. State 4 is set even when nothing is playing.
     */
    @Override
    public void pause() {
        setState(4);

        // The isPlaying check keeps pause from being called on an idle, prepared or stopped
        // player.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            setState(4);
        }

        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    @Override
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    @Override
    public void seekTo(long duration) {
        com.b.a.h_2
            .b(mediaPlayer)
            .a((com.b.a.a.b_2) mp -> ((MediaPlayer) mp).seekTo((int) duration));
    }

    @Override
    public long getDuration() {
        Timber.d("getDuration()");
        long result = 0;

        if (mediaPlayer != null) {
            try {
                result = mediaPlayer.getDuration();
            } catch (Exception e) {
                Timber.e(e);
            }
        }

        Timber.d("    -> " + result);
        return result;
    }

    @Override
    public long getCurrentPosition() {
        Timber.d("getCurrentPosition()");
        long result = 0;

        // For example position 125000 with duration 120000 returns 0, while with a duration of 0
        // or less any position is returned as is.
        if (mediaPlayer != null) {
            try {
                long respCurPos = mediaPlayer.getCurrentPosition();
                long respDur = mediaPlayer.getDuration();
                // A position past the end is reported as 0
                if (respDur > 0 && respCurPos > respDur) {
                    Timber.w("Got incorrect position: " + respCurPos + ", should be less than " + respDur);
                    Timber.w("    -> fixed to " + 0L);
                } else {
                    result = respCurPos;
                }
            } catch (Exception e) {
                Timber.e(e);
            }
        }

        Timber.d("    -> " + result);
        return result;
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public int getVideoWidth() {
        return 100;
    }

    @Override
    public int getVideoHeight() {
        Timber.i("getSpeed(): 1");
        return 1;
    }

    @Override
    public int getBufferPercent() {
        Timber.i("getVolume()");
        return 0;
    }

    @Override
    public void setAspectRatio2(int value) {
        Timber.i("setVolume(" + value + ")");
    }

    @Override
    public void setSpeed2(int value) {
        Timber.i("setSpeed(" + value + ")");
    }

    @Override
    public void attachSurface(Surface surface, Activity activity) {
        try {
            if (surface.isValid() && mediaPlayer != null) {
                mediaPlayer.setSurface(surface);
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    public void detachSurface() {
        // Stop is only called while playing; either way the player ends idle and needs a new data
        // source before it can play again.
        super.detachSurface();

        if (mediaPlayer != null) {
            try {
                if (mediaPlayer.isPlaying()) {
                    PlaybackGuard.beforeStop();
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                } else {
                    mediaPlayer.reset();
                }
            } catch (Exception e) {
                Timber.e(e);
            }
        }

        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    @Override
    public void selectAudioTrack(int value) {
        Timber.i("setAudioTrack(" + value + ")");
        if (mediaPlayer != null) {
            try {
                mediaPlayer.selectTrack(value);
            } catch (RuntimeException e) {
                Timber.e(e);
            }
        }
    }

    @Override
    public void selectSubtitleTrack(int value) {
        Timber.i("setSpuTrack(" + value + ")");
    }

    @Override
    public long getBufferedPosition() {
        return mediaPlayer != null && mediaPlayer.isPlaying() ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public long getBytesRead() {
        return mediaPlayer != null && mediaPlayer.isPlaying() ? mediaPlayer.getCurrentPosition() : 0;
    }

    /**
     * Called after prepare with the stored start position; like seekTo it truncates to int, and it
     * does nothing without a player.
     */
    public void seekToPosition(long to) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo((int) to);
        }
    }

    @Override
    public void setUrl(String url) {
        Timber.i("setSubtitlesEncoding(" + url + ")");
    }

    @Override
    public ChannelMeta getCurrentChannel() {
        return new ContentPage();
    }

    @Override
    public c.b.j<ChannelMeta> observeAudioTracks() {
        Timber.d("getAudioPIDs()");
        c.b.j<ChannelMeta> result;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            result = fetchAudioTracksApi16();
        } else {
            result = c.b.j.b();
            Timber.w("Method getAudioPIDs() is only available since Android 16 and upper");
        }
        return result;
    }

    @TargetApi(android.os.Build.VERSION_CODES.JELLY_BEAN)
    private c.b.j<ChannelMeta> fetchAudioTracksApi16() {
        return (c.b.j<ChannelMeta>) this.wrapPlayer()
            .a((com.b.a.a.e_2) mp -> mp != null)
            .a((com.b.a.a.c_2) mp -> {
                return c.b.j.a((c.b.l) emitter -> {
                    try {
                        // A local int captured by a lambda cannot be changed, so an AtomicInteger
                        // holds the counter.
                        AtomicInteger counter = new AtomicInteger(0);
                        c.b.j.a(((MediaPlayer) mp).getTrackInfo())
                            .e((c.b.d.d_2) track -> {
                                MediaPlayer.TrackInfo info = (MediaPlayer.TrackInfo) track;
                                if (info.getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
                                    if (!emitter.p_()) {
                                        emitter.a(new ContentPage(counter.get(), info.toString(), new String[]{ info.getLanguage() }));
                                    }
                                }
                                counter.incrementAndGet();
                            });
                    } catch (RuntimeException e) {
                        Timber.e(e);
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                    emitter.o_();
                });
            })
            .c(c.b.j.b());
    }

    private com.b.a.h_2<MediaPlayer> wrapPlayer() {
        return com.b.a.h_2.b(mediaPlayer);
    }

    @Override
    public ChannelMeta getSelectedAudioTrack() {
        Timber.d("getAudioPID()");
        ChannelMeta result;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            result = findAudioTrackApi21();
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            result = findAudioTrackLegacy();
        } else {
            result = new ContentPage();
            Timber.w("Method getAudioPID() is only available since Android 16 and upper");
        }
        return result;
    }

    @TargetApi(android.os.Build.VERSION_CODES.JELLY_BEAN)
    private ChannelMeta findAudioTrackLegacy() {
        ChannelMeta result = new ContentPage();

        if (mediaPlayer != null) {
            try {
                int counter = 0;
                for (MediaPlayer.TrackInfo each : mediaPlayer.getTrackInfo()) {
                    if (each.getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
                        result = new ContentPage(counter, each.toString(), new String[]{each.getLanguage()});
                        break;
                    }

                    counter++;
                }
            } catch (Exception e) {
                Timber.e(e);
            }
        }

        return result;
    }

    @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
    private ChannelMeta findAudioTrackApi21() {
        ChannelMeta result = new ContentPage();

        if (mediaPlayer != null) {
            try {
                MediaPlayer.TrackInfo[] trackInfo = mediaPlayer.getTrackInfo();
                int index = mediaPlayer.getSelectedTrack(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO);
                if ((index >= 0) && (index < trackInfo.length)) {
                    result = new ContentPage(index, trackInfo[index].toString(), new String[]{trackInfo[index].getLanguage()});
                }
            } catch (Exception e) {
                Timber.e(e);
            }
        }

        return result;
    }

    @Override
    public c.b.j<ChannelMeta> observeSubtitleTracks() {
        Timber.d("getSubtitlePIDs()");
        return c.b.j.b();
    }

    public ContentPage getSubtitlePid() {
        Timber.d("getSubtitlePID()");
        return new ErrorState();
    }

}
