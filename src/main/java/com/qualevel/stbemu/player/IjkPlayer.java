/*
 * Adapts an IjkMediaPlayer to the BasePlayer contract: start() checks the stream URL, builds a
 * fresh native player, sets its data source, posts surface attachment to the UI thread and begins
 * asynchronous preparation. Events from the native player come back through the bridge listener
 * objects into the package-private onInfo, onError, onPrepared and similar methods, which log and
 * move the shared state through setState. A wake lock is held from start until detachSurface,
 * pause, release, an error or the next reset. The mediaPlayer field is replaced on every
 * resetPlayer call, so each method works on whichever instance is current.
 */
package com.qualevel.stbemu.player;

import android.app.Activity;
import android.media.AudioManager;
import android.view.Surface;
import android.view.View;

import java.io.IOException;
import java.util.HashMap;

import com.qualevel.stbemu.callbacks.model.ChannelMeta;
import com.qualevel.stbemu.callbacks.model.SettingsStore;
import com.qualevel.stbemu.player.ids.PlayerErrors;
import com.b.a.h_2;
import c.b.j;
import timber.log.Timber;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class IjkPlayer extends BasePlayer {

  /**
   * Shared by every IjkPlayer instance; each is built from a placeholder Channel with id 0, name
   * "unknown" and two empty strings.
   */
  private static j<ChannelMeta> videoPids = j.a(new Channel(0, "unknown", new String[] {"", ""}));
  private static j<ChannelMeta> subtitlePids = j.a(new Channel(0, "unknown", new String[] {"", ""}));
  private static j<ChannelMeta> audioPids = j.a(new Channel(0, "unknown", new String[] {"", ""}));

  /**
   * Replaced by a new instance on every resetPlayer call; the constructor's reset makes it
   * non-null once construction ends.
   */
  private IjkMediaPlayer mediaPlayer = null;

  /**
   * Created once per IjkPlayer and registered again on every new media player, so callbacks from
   * any replacement player still reach this instance.
   */
  private IMediaPlayer.OnVideoSizeChangedListener videoSizeListener = VideoSizeListenerBridge.create(this);
  private IMediaPlayer.OnBufferingUpdateListener bufferingListener = NoOpBufferingListener.getInstance();
  private IMediaPlayer.OnInfoListener infoListener = InfoListenerBridge.create(this);
  private IMediaPlayer.OnErrorListener errorListener = ErrorListenerBridge.create(this);
  private IMediaPlayer.OnSeekCompleteListener seekCompleteListener = SeekCompleteBridge.create(this);
  private IMediaPlayer.OnPreparedListener preparedListener = PreparedListenerBridge.create(this);
  private IMediaPlayer.OnCompletionListener completionListener = CompletionListenerBridge.create(this);

  /**
   * Builds the view, then the first native player.
   */
  public IjkPlayer() {
    setupView();
    resetPlayer();
  }

  /**
   * Releases the wake lock, tears down any existing native player, then creates a new one with the
   * music audio stream and all seven listeners.
   */
  private void resetPlayer() {
    if (wakeLock.isHeld()) wakeLock.release();

    // The surface is cleared before reset and release, and the view refresh is posted through
    // runOnUiThread because views may only be changed on the UI thread.
    if (mediaPlayer != null) {
      mediaPlayer.setSurface(null);
      mediaPlayer.reset();
      mediaPlayer.release();
      activity.runOnUiThread(RefreshViewTask.create(this));
      mediaPlayer = null;
    }

    mediaPlayer = new IjkMediaPlayer();
    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
    mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
    mediaPlayer.setOnBufferingUpdateListener(bufferingListener);
    mediaPlayer.setOnInfoListener(infoListener);
    mediaPlayer.setOnErrorListener(errorListener);
    mediaPlayer.setOnSeekCompleteListener(seekCompleteListener);
    mediaPlayer.setOnPreparedListener(preparedListener);
    mediaPlayer.setOnCompletionListener(completionListener);

    // Debug logging raises native logging to info level.
    if (settings.isDebugLogEnabled()) {
      IjkMediaPlayer.native_setLogLevel(IjkMediaPlayer.IJK_LOG_INFO);
    } else {
      IjkMediaPlayer.native_setLogLevel(1);
    }

    if (settings.isCustomOptionsEnabled()) {
    }
  }

  /**
   * Hides and then shows the surface view; the null check covers calls before a view exists.
   * Reached on the UI thread through RefreshViewTask.
   */
  void refreshVideoView() {
    if (surfaceView != null) {
      surfaceView.setVisibility(View.GONE);
      surfaceView.setVisibility(View.VISIBLE);
    }
  }

  /**
   * When width differs from getDelay or height from getScale, writes width to delay and speed,
   * height to scale and offset, sarNum to gain and sarDen to depth, copies the server from
   * settings, then calls onDestroy. For example, stored 1280 and 720 with a new 1920x1080 frame
   * triggers the update; a second 1920x1080 event then changes nothing.
   */
  void onVideoSizeChanged(final IMediaPlayer mp, final int width, final int height, final int sarNum, final int sarDen) {
    Timber.d("VideoSize: duration: " + mp.getDuration() + ": " + width + ": " + height);

    SettingsStore settingsStore = getSettings();

    if (settingsStore.getDelay() != width || settingsStore.getScale() != height) {
      settingsStore.setServer(settings.getServer());
      settingsStore.setDelay(width);
      settingsStore.setScale(height);
      settingsStore.setSpeed(width);
      settingsStore.setOffset(height);
      settingsStore.setGain(sarNum);
      settingsStore.setDepth(sarDen);

      onDestroy();
    }
  }

  /**
   * Logs every event and always returns true; only buffering start and end, metadata update,
   * server died and -1010 change the state, to 11, 8, 2, 6 and 14.
   */
  boolean onInfo(final IMediaPlayer mp, final int what, final int extra) {
    String msg;

    switch (what) {

      case IMediaPlayer.MEDIA_INFO_UNKNOWN:
        msg = "MEDIA_INFO_UNKNOWN";
        break;

      case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
        msg = "MEDIA_INFO_BUFFERING_START:";
        setState(11);
        break;

      case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
        msg = "MEDIA_INFO_BUFFERING_END:";
        setState(8);
        break;

      case IMediaPlayer.MEDIA_INFO_NETWORK_BANDWIDTH:
        msg = "MEDIA_INFO_NETWORK_BANDWIDTH: " + extra;
        break;

      case IMediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
        msg = "MEDIA_INFO_BAD_INTERLEAVING:";
        break;

      case IMediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
        msg = "MEDIA_INFO_NOT_SEEKABLE:";
        break;

      case IMediaPlayer.MEDIA_INFO_METADATA_UPDATE:
        msg = "MEDIA_INFO_METADATA_UPDATE:";
        // While playing, position takes the current duration; otherwise it becomes 0.
        position = mediaPlayer.isPlaying() ? mediaPlayer.getDuration() : 0;
        setState(2);
        break;

      case IMediaPlayer.MEDIA_ERROR_SERVER_DIED:
        msg = "MEDIA_ERROR_SERVER_DIED";
        setState(6);
        break;

      case IMediaPlayer.MEDIA_INFO_UNSUPPORTED_SUBTITLE:
        msg = "MEDIA_INFO_UNSUPPORTED_SUBTITLE";
        break;

      case IMediaPlayer.MEDIA_INFO_SUBTITLE_TIMED_OUT:
        msg = "MEDIA_INFO_SUBTITLE_TIMED_OUT";
        break;

      case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
        msg = "MEDIA_INFO_VIDEO_RENDERING_START:";
        break;

      case IMediaPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED:
        msg = "MEDIA_INFO_VIDEO_ROTATION_CHANGED";
        break;

      case IMediaPlayer.MEDIA_INFO_AUDIO_RENDERING_START:
        msg = "MEDIA_INFO_AUDIO_RENDERING_START";
        break;

      case IMediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
        msg = "MEDIA_INFO_VIDEO_TRACK_LAGGING:";
        break;

      case -1010:
        msg = "EVENT_FORMAT_NOT_SUPPORTED";
        setState(14);
        break;

      default:
        msg = "default";
        Timber.d("IMediaPlayer event: " + what);
    }

    Timber.d("Got media info: " + msg + ", extra: " + extra);
    return true;
  }

  /**
   * Maps what to a log label and a string resource read through getActivity, logs the error and
   * URL, tears the player down and sets state 6. Always returns true.
   */
  boolean onError(final IMediaPlayer mp, final int what, final int extra1) {
    String errorMsg;
    final String errorDetails;

    switch (what) {

      case IMediaPlayer.MEDIA_ERROR_SERVER_DIED:
        errorMsg = "MEDIA_ERROR_SERVER_DIED";
        errorDetails = getActivity().getString(PlayerErrors.ErrorCode.MEDIA_ERROR_SERVER_DIED);
        break;

      case IMediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
        errorMsg = "MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK";
        errorDetails = getActivity().getString(PlayerErrors.ErrorCode.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK);
        break;

      case IMediaPlayer.MEDIA_ERROR_UNKNOWN:
        errorMsg = "MEDIA_ERROR_UNKNOWN";
        errorDetails = getActivity().getString(PlayerErrors.ErrorCode.MEDIA_ERROR_UNKNOWN);
        break;

      case IMediaPlayer.MEDIA_ERROR_TIMED_OUT:
        errorMsg = "MEDIA_ERROR_TIMED_OUT";
        errorDetails = getActivity().getString(PlayerErrors.ErrorCode.MEDIA_ERROR_TIMED_OUT);
        break;

      case IMediaPlayer.MEDIA_ERROR_IO:
        errorMsg = "MEDIA_ERROR_IO";
        errorDetails = getActivity().getString(PlayerErrors.ErrorCode.MEDIA_ERROR_IO);
        break;

      case IMediaPlayer.MEDIA_ERROR_MALFORMED:
        errorMsg = "MEDIA_ERROR_MALFORMED";
        errorDetails = getActivity().getString(PlayerErrors.ErrorCode.MEDIA_ERROR_MALFORMED);
        break;

      case IMediaPlayer.MEDIA_ERROR_UNSUPPORTED:
        errorMsg = "MEDIA_ERROR_UNSUPPORTED";
        errorDetails = getActivity().getString(PlayerErrors.ErrorCode.MEDIA_ERROR_UNSUPPORTED);
        break;

      default:
        // Codes not listed get a label built from the raw value, for example what 42 gives "HZ
        // what 42".
        errorMsg = "HZ what " + what;
        errorDetails = " unknown. Code " + what;
    }

    Timber.e("Video error: " + errorMsg + ", what = " + getMediaErrorName(mp, what) + ", extra: " + extra1);
    Timber.d("URL: '" + getUrl() + "'");

    // detachSurface stops and resets the player and releases the wake lock; an
    // IllegalStateException is printed so the rest of the error handling still runs.
    try {
      detachSurface();
    } catch (IllegalStateException ex) {
      ex.printStackTrace();
    }

    // The reporting player is reset even after detachSurface, then state 6 is set.
    mp.reset();

    setState(6);

    return true;
  }

  void onSeekComplete(final IMediaPlayer mp) {
    Timber.d("Seek complete");
    setState(9);
  }

  /**
   * Starts playback only when getUrl is non-empty, yet sets state 8 either way.
   */
  void onPrepared(final IMediaPlayer mp) {
    Timber.d("MediaPlayer prepared...");

    if (!getUrl().isEmpty()) {
      mediaPlayer.start();
    }

    setState(8);

    // The current media's start position is chained with PositiveLongPredicate, which accepts only
    // non-null values above zero, and SeekLongConsumer, which calls seekToPosition.
    getCurrentMedia()
        .getStartPosition()
        .a(PositiveLongPredicate.getInstance())
        .a(SeekLongConsumer.create(this));
  }

  /**
   * Resets the finished player so it can take a new data source, then sets state 1.
   */
  void onCompletion(final IMediaPlayer mp) {
    Timber.d("Media complete");
    mp.reset();
    setState(1);
  }

  /**
   * An empty URL sets state 5; otherwise the player is started and state 8 set. An
   * IllegalStateException is only logged and leaves the state unchanged.
   */
  @Override
  public void initialize() {
    if (getUrl().isEmpty()) {
      setState(5);
    } else {
      try {
        mediaPlayer.start();
        setState(8);
      } catch (IllegalStateException iex) {
        Timber.e(String.valueOf(iex));
      }
    }
  }

  /**
   * The wake lock is acquired here and held until detachSurface, pause, release or an error
   * releases it.
   */
  @Override
  public void start() {
    h_2 stringOptional = getCurrentMedia().getStreamUrl();

    // The stream URL is tested with NonEmptyStringPredicate; when the chain's result is false,
    // state 5 is set and no player is touched.
    if (!stringOptional
        .a(NonEmptyStringPredicate.getInstance())
        .c()) {
      setState(5);
      return;
    }

    Timber.d("start()");

    // A playing stream is stopped and reset first through detachSurface.
    if (isPlaying()) {
      detachSurface();
    }

    try {
      Timber.d("Cleaning media player info...");
      // resetPlayer discards the previous player, so every start works on a new instance.
      resetPlayer();

      if (!wakeLock.isHeld()) wakeLock.acquire();

      // With fallbackEnabled the source is the file descriptor of inputStream; otherwise the URL
      // with an empty header map.
      if (fallbackEnabled) {

        /* fallback option */
        mediaPlayer.setDataSource(inputStream.getFD());

      } else {

        HashMap<String, String> headers = new HashMap<>();
        mediaPlayer.setDataSource((String) stringOptional.b(), headers);
      }
      Timber.d("Set URL to MP: " + (String) stringOptional.b());

      /*
       * attach surface..
       */
      activity.runOnUiThread(AttachSurfaceTask.create(this));
      // Set right after posting, without waiting for the UI thread to attach the surface.
      setState(13);

      /*
       * connect..
       */
      controller.beforePrepare();
      // prepareAsync returns at once; onPrepared, reached through PreparedListenerBridge, starts
      // playback later. beforePrepare runs first so the controller is notified before any
      // callback.
      mediaPlayer.prepareAsync();
    } catch (IllegalStateException | IOException e) {
      // On failure only the wake lock is released; the state stays as last set, possibly 13.
      e.printStackTrace();
      if (wakeLock.isHeld())
        wakeLock.release();
    }
  }

  /**
   * Uses the surface of surfaceHolder; runs on the UI thread when posted as AttachSurfaceTask.
   */
  void attachSurface() {
    attachSurface(surfaceHolder.getSurface(), activity);
  }

  /**
   * Runs the base detach first, then stops the player only if it is playing and resets it in both
   * cases; any exception is printed and the wake lock is still released.
   */
  @Override
  public void detachSurface() {
    super.detachSurface();

    Timber.d("stop()");

    try {
      if (mediaPlayer.isPlaying()) {
        // Called only on the path that stops a playing stream.
        PlaybackGuard.beforeStop();
        mediaPlayer.stop();
        mediaPlayer.reset();
      } else {
        mediaPlayer.reset();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (wakeLock.isHeld())
      wakeLock.release();
  }

  /**
   * Pauses and sets state 4 only when playing, but releases the wake lock in every case.
   */
  @Override
  public void pause() {
    Timber.d("pause()");

    if (mediaPlayer.isPlaying()) {
      mediaPlayer.pause();
      setState(4);
    }

    if (wakeLock.isHeld())
      wakeLock.release();
  }

  /**
   * Releases the native player without replacing it; the next start creates a new one through
   * resetPlayer.
   */
  @Override
  public void release() {
    Timber.d("release()");

    mediaPlayer.release();
    if (wakeLock.isHeld())
      wakeLock.release();
  }

  /**
   * The (int) cast keeps only the low 32 bits, so positions beyond 2147483647 ms wrap.
   */
  @Override
  public void seekTo(long position) {
    mediaPlayer.seekTo((int) position);
  }

  @Override
  public long getCurrentPosition() {
    return mediaPlayer.getCurrentPosition();
  }

  @Override
  public long getDuration() {
    try {
      // Takes the larger of getDuration and the metadata duration in milliseconds, then divides by
      // 1000; for example a max of 90000 gives 90. Returns 0 if the player is in an illegal state.
      return Math.max(mediaPlayer.getDuration(), mediaPlayer.getMediaInfo().mMeta.mDurationUS / 1000) / 1000;
    } catch (IllegalStateException ise) {
      return 0;
    }
  }

  @Override
  public boolean isPlaying() {
    return mediaPlayer.isPlaying();
  }

  /**
   * Only logs; the speed is not changed.
   */
  @Override
  public void setSpeed2(int i) {
    Timber.i("setSpeed(" + i + ")");
  }

  /**
   * Fixed values, not read from the stream.
   */
  @Override
  public int getVideoWidth() {
    return 100;
  }

  @Override
  public int getVideoHeight() {
    Timber.i("getSpeed(): 1");
    return 1;
  }

  /**
   * Always 0.
   */
  @Override
  public int getBufferPercent() {
    Timber.i("IjkPlayer doesn't support volume control");
    return 0;
  }

  @Override
  public void setAspectRatio2(int i) {
    Timber.w("IjkPlayer doesn't support volume control");
  }

  @Override
  public void selectAudioTrack(int i) {
    Timber.i("setAudioTrack(" + i + ")");
  }

  @Override
  public void selectSubtitleTrack(int i) {
    Timber.i("setSpuTrack(" + i + ")");
  }

  /**
   * The duration while playing, otherwise 0.
   */
  @Override
  public long getBufferedPosition() {
    return mediaPlayer.isPlaying() ? mediaPlayer.getDuration() : 0;
  }

  /**
   * The current position while playing, otherwise 0.
   */
  @Override
  public long getBytesRead() {
    return mediaPlayer.isPlaying() ? mediaPlayer.getCurrentPosition() : 0;
  }

  /**
   * Invalid surfaces are ignored; a valid one replaces the old output after clearing it, and any
   * exception is printed.
   */
  @Override
  public void attachSurface(Surface surface, Activity activity) {
    try {
      if (surface.isValid()) {
        mediaPlayer.setSurface(null);
        mediaPlayer.setSurface(surface);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Always false; buffering shows only through states 11 and 8 set in onInfo.
   */
  @Override
  public boolean isBuffering() {
    return false;
  }

  @Override
  public void start2() {
  }

  @Override
  public void setUrl(String subtitlesEncoding) {
    Timber.i("setSubtitlesEncoding(" + subtitlesEncoding + ")");
  }

  /**
   * Clears the display, printing any exception.
   */
  @Override
  public void prepare() {
    try {
      mediaPlayer.setDisplay(null);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Target of SeekLongConsumer; the same (int) cast as seekTo applies.
   */
  public void seekToPosition(long position) {
    mediaPlayer.seekTo((int) position);
  }

  /**
   * Each call builds a new placeholder Channel with id 0 and name "unknown".
   */
  @Override
  public ChannelMeta getCurrentChannel() {
    Timber.i("getVideoPID()");
    return new Channel(0, "unknown", new String[] {"", ""});
  }

  /**
   * Returns the shared static field, the same object for every instance.
   */
  @Override
  public j<ChannelMeta> observeAudioTracks() {
    Timber.i("getAudioPIDs()");
    return audioPids;
  }

  @Override
  public ChannelMeta getSelectedAudioTrack() {
    Timber.i("getAudioPID()");
    return new Channel(0, "unknown", new String[] {"", ""});
  }

  @Override
  public j<ChannelMeta> observeSubtitleTracks() {
    Timber.i("getSubtitlePIDs()");
    return subtitlePids;
  }

  @Override
  public ChannelMeta getSelectedSubtitleTrack() {
    Timber.i("getSubtitlePID()");
    return new Channel(0, "unknown", new String[] {"", ""});
  }

  /**
   * Returns false; the track selection methods above only log.
   */
  @Override
  public boolean supportsTrackSelection() {
    return false;
  }
}
