// Stand-in for ExoPlayer 2's SimpleExoPlayer (mangled to e_2 in the code), which no registry serves: only the
// members the project calls. It hands the work on to android.media.MediaPlayer: tracks are MediaPlayer's track
// indexes, and an unsupported or malformed medium is reported as a renderer error.
package com.google.android.exoplayer2;

import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.view.Surface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class e_2 implements p {
    private final MediaPlayer mp = new MediaPlayer();
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final List<VideoListener> videoListeners = new CopyOnWriteArrayList<>();
    private boolean playWhenReady;
    private int state = STATE_IDLE, buffered;
    private Format video;

    public e_2() {
        mp.setOnPreparedListener(m -> {
            if (playWhenReady) mp.start();
            changeState(STATE_READY);
        });
        mp.setOnCompletionListener(m -> changeState(STATE_ENDED));
        mp.setOnBufferingUpdateListener((m, percent) -> buffered = percent);
        mp.setOnInfoListener((m, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) changeState(STATE_BUFFERING);
            else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) changeState(STATE_READY);
            return true;
        });
        mp.setOnVideoSizeChangedListener((m, w, h) -> {
            video = new Format("video", null, null, w, h);
            // Rotation is always passed as 0 and the pixel aspect ratio as 1, whatever the stream
            // holds, because MediaPlayer reports only width and height.
            for (VideoListener l : videoListeners) l.onVideoSizeChanged(w, h, 0, 1f);
        });
        mp.setOnErrorListener((m, what, extra) -> {
            state = STATE_IDLE;
            boolean unsupported = what == MediaPlayer.MEDIA_ERROR_UNSUPPORTED || extra == MediaPlayer.MEDIA_ERROR_UNSUPPORTED
                    || what == MediaPlayer.MEDIA_ERROR_MALFORMED || extra == MediaPlayer.MEDIA_ERROR_MALFORMED;
            ExoPlaybackException e = new ExoPlaybackException(unsupported ? ExoPlaybackException.TYPE_RENDERER
                    : ExoPlaybackException.TYPE_SOURCE, "what " + what + ", extra " + extra);
            for (EventListener l : listeners) l.onPlayerError(e);
            return true;
        });
    }

    private void changeState(int s) {
        state = s;
        for (EventListener l : listeners) l.onPlayerStateChanged(playWhenReady, s);
    }

    /** Stands in for com.google.android.exoplayer2.video.VideoListener. */
    public interface VideoListener {
        void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);
    }

    public void addListener(EventListener listener) { listeners.add(listener); }

    public void addVideoListener(VideoListener listener) { videoListeners.add(listener); }

    public void setVideoSurface(Surface surface) { mp.setSurface(surface); }

    /** Takes the place of prepare(MediaSource): opens the URI with the given request headers. */
    public void prepare(String uri, Map<String, String> headers) throws IOException {
        mp.reset();
        mp.setDataSource(uri, headers);
        changeState(STATE_BUFFERING);
        mp.prepareAsync();
    }

    public void setPlayWhenReady(boolean play) {
        playWhenReady = play;
        if (state == STATE_READY && play != mp.isPlaying()) {
            if (play) mp.start(); else mp.pause();
            changeState(STATE_READY);
        }
    }

    public boolean getPlayWhenReady() { return playWhenReady; }

    public int getPlaybackState() { return state; }

    public void seekTo(long positionMs) { mp.seekTo((int) positionMs); }

    public void setVolume(float volume) { mp.setVolume(volume, volume); }

    public void stop() {
        if (state != STATE_IDLE) mp.reset();
        state = STATE_IDLE;
    }

    public void release() { mp.release(); }

    public long d() { return state == STATE_IDLE ? C.TIME_UNSET : mp.getDuration(); }

    public long e() { return state == STATE_IDLE ? 0 : mp.getCurrentPosition(); }

    public long g() {
        long d = d();
        // ExoPlayer tracks the real buffered position, but this scales the duration by
        // MediaPlayer's last buffering percent: 200000 ms at 40 gives 80000. With no positive
        // duration it falls back to the current position.
        return d > 0 ? d * buffered / 100 : e();
    }

    /** The video format, null until the size is known. */
    public Format f() { return video; }

    /** The tracks of one C.TRACK_TYPE_*; a track's id is its MediaPlayer track index. */
    public List<Format> getTrackFormats(int trackType) {
        List<Format> result = new ArrayList<>();
        try {
            MediaPlayer.TrackInfo[] tracks = mp.getTrackInfo();
            for (int i = 0; tracks != null && i < tracks.length; i++) {
                if (typeOf(tracks[i].getTrackType()) != trackType) continue;
                MediaFormat f = tracks[i].getFormat();
                String mime = f != null && f.containsKey(MediaFormat.KEY_MIME) ? f.getString(MediaFormat.KEY_MIME) : null;
                result.add(new Format(String.valueOf(i), mime, tracks[i].getLanguage(), 0, 0));
            }
        } catch (RuntimeException e) {
            // no track information in this state
        }
        return result;
    }

    /** The id of the selected track of one C.TRACK_TYPE_*, or null. */
    public String getSelectedTrackId(int trackType) {
        try {
            int i = mp.getSelectedTrack(trackType == C.TRACK_TYPE_AUDIO ? MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO
                    : MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_SUBTITLE);
            return i < 0 ? null : String.valueOf(i);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Selects the track with the given id (a MediaPlayer track index). */
    public void selectTrack(String id) {
        mp.selectTrack(Integer.parseInt(id));
    }

    private static int typeOf(int mediaPlayerType) {
        switch (mediaPlayerType) {
            case MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO: return C.TRACK_TYPE_VIDEO;
            case MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO: return C.TRACK_TYPE_AUDIO;
            case MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT:
            case MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_SUBTITLE: return C.TRACK_TYPE_TEXT;
            default: return -1;
        }
    }
}
