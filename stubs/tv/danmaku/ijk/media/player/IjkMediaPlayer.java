// Stand-in for ijkplayer's tv.danmaku.ijk.media.player.IjkMediaPlayer, which no registry serves: only the members
// the project calls. It hands the work on to android.media.MediaPlayer and reports to the ijk listeners.
package tv.danmaku.ijk.media.player;

import android.media.MediaPlayer;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.Map;

public class IjkMediaPlayer implements IMediaPlayer {
    public static final int IJK_LOG_INFO = 4;
    private final MediaPlayer mp = new MediaPlayer();

    /**
     * Empty here, so the log level has no effect; the real method sets ijkplayer's native log
     * level.
     */
    public static void native_setLogLevel(int level) {
    }

    public void setAudioStreamType(int type) { mp.setAudioStreamType(type); }

    public void setOnPreparedListener(OnPreparedListener l) { mp.setOnPreparedListener(m -> l.onPrepared(this)); }

    public void setOnCompletionListener(OnCompletionListener l) { mp.setOnCompletionListener(m -> l.onCompletion(this)); }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener l) { mp.setOnBufferingUpdateListener((m, p) -> l.onBufferingUpdate(this, p)); }

    public void setOnSeekCompleteListener(OnSeekCompleteListener l) { mp.setOnSeekCompleteListener(m -> l.onSeekComplete(this)); }

    /**
     * Always reports a 1:1 sample aspect ratio, where the real player reports the stream's own.
     */
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) { mp.setOnVideoSizeChangedListener((m, w, h) -> l.onVideoSizeChanged(this, w, h, 1, 1)); }

    public void setOnErrorListener(OnErrorListener l) { mp.setOnErrorListener((m, w, x) -> l.onError(this, w, x)); }

    public void setOnInfoListener(OnInfoListener l) { mp.setOnInfoListener((m, w, x) -> l.onInfo(this, w, x)); }

    public void setSurface(Surface s) { mp.setSurface(s); }

    public void setDisplay(SurfaceHolder h) { mp.setDisplay(h); }

    public void setDataSource(FileDescriptor fd) throws IOException { mp.setDataSource(fd); }

    public void setDataSource(String path, Map<String, String> headers) throws IOException { mp.setDataSource(path, headers); }

    public void prepareAsync() { mp.prepareAsync(); }

    public void start() { mp.start(); }

    public void pause() { mp.pause(); }

    public void stop() { mp.stop(); }

    public void reset() { mp.reset(); }

    public void release() { mp.release(); }

    public boolean isPlaying() { return mp.isPlaying(); }

    public long getDuration() { return mp.getDuration(); }

    public long getCurrentPosition() { return mp.getCurrentPosition(); }

    public void seekTo(long ms) { mp.seekTo((int) ms); }

    public MediaInfo getMediaInfo() {
        MediaInfo info = new MediaInfo();
        // Derived from the platform duration, not from stream metadata: 90000 ms gives 90000000
        // µs.
        info.mMeta.mDurationUS = getDuration() * 1000;
        return info;
    }
}
