/*
 * Provides the shared base for a player that draws into an Android SurfaceView: it turns channel
 * settings and stream URLs into playback calls, and it sizes the video surface and its container.
 * Injection must set activity inside the constructor. init then calls setupView, which registers
 * the surface holder and seeds the display size and the size mode. updateStreamInfo screens each
 * incoming URL, login rewrites it for local files, multicast or a proxy, and then start or
 * detachSurface runs. Layout happens in two passes that share playerState: setDisplayRect and
 * computeLayout set the container box, onDestroy fits the surface inside that box by size mode,
 * and onPause and the posted UI-thread actions apply the results.
 */
package com.qualevel.stbemu.player;

import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.qualevel.stbemu.di3.Components;
import com.qualevel.stbemu.callbacks.model.ChannelData;
import com.qualevel.stbemu.callbacks.model.ChannelMeta;
import com.qualevel.stbemu.callbacks.model.Labeled;
import com.qualevel.stbemu.callbacks.model.Player;
import com.qualevel.stbemu.callbacks.model.PlayerLifecycle;
import com.qualevel.stbemu.callbacks.model.PlayerRegistry;
import com.qualevel.stbemu.callbacks.model.Playlist;
import com.qualevel.stbemu.callbacks.model.SettingsStore;
import com.qualevel.stbemu.callbacks.model.StreamInfo;
import com.qualevel.stbemu.callbacks.model.Toggle;
import com.tvge.iptvstore.com.R;
import com.qualevel.stbemu.browser.api.HostContext;
import com.qualevel.stbemu.browser.api.PlaybackHost;

import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

import timber.log.Timber;

public abstract class BasePlayer implements Player {
    /**
     * Receives a PlayerStatus on each change made by setState and also from detachSurface;
     * observeTracks returns it.
     */
    protected c.b.h.a_2<Toggle> stateEvents;
    protected FileInputStream inputStream;
    protected PlayerLifecycle controller;
    protected PowerManager.WakeLock wakeLock = null;
    /**
     * Created in the constructor alongside stateEvents and returned by observeLabels.
     */
    protected c.b.h.a_2<Labeled> trackEvents;
    protected Activity activity;
    /**
     * Last state accepted by setState, starting at 0; getLastTimestamp and the buffering/error
     * switch read it.
     */
    protected int currentState;
    protected long position;
    protected PlayerRegistry launcher;
    protected PlaybackHost videoLayer;
    protected SurfaceView surfaceView;
    protected SurfaceHolder surfaceHolder;
    /**
     * The constructor sets this to false, and so do both URL-rewriting paths of login.
     */
    protected boolean fallbackEnabled;
    protected Context context;
    /**
     * Per-channel settings that supply the saved size mode, login flag, uuid and custom stream
     * protocol; setAspectRatio writes the mode back through setNumber.
     */
    protected ChannelData settings;
    protected Playlist trackList;
    /**
     * Set by setFullscreen and returned by isStopped; nothing else in this class reads or writes
     * it.
     */
    private boolean stopped;
    private View shutterView;
    private DisplayMetrics displayMetrics;
    /**
     * Layout store shared by all sizing methods. From how the code uses it, delay/scale hold the
     * video width/height (see getWidth and getHeight), port/level the target box size, and
     * bufferSize/retries the left/top margins. speed/offset hold the surface buffer size,
     * gain/depth the pixel-ratio numerator/denominator, and timeout the size mode.
     */
    private SettingsStore playerState;
    /**
     * Current stream: setupView gives it a BaseScanSetting default, updateStreamInfo swaps in the
     * new stream, and login writes the rewritten URL into it.
     */
    private StreamInfo mediaSource;
    /**
     * Added to a holder by addSurfaceCallback; ties surface creation to attachSurface and
     * onResume, and surface loss to prepare.
     */
    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // Size changes are only traced; any failure is printed rather than thrown back into
            // the surface framework.
            try {
                trace(holder.getSurface(), format, width, height);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            trace();
            // attachSurface runs first so the player has the new surface before onResume reapplies
            // the full-display rectangle.
            attachSurface(holder.getSurface(), getActivity());
            onResume();
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            trace();
            try {
                // Losing the surface calls prepare; any exception it throws is printed so the
                // callback returns normally.
                prepare();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Logging-only callback that reports the pixel format and the surface and attaches nothing.
     */
    private final SurfaceHolder.Callback debugCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            try {
                trace(holder, format, width, height);
                // RGBX_8888 is the format setupView requests, so it is checked first; any format
                // other than the three listed is logged as other/unknown.
                if (format == PixelFormat.RGBX_8888) {
                    Timber.d("Pixel format is RGBX_8888");
                } else if (format == PixelFormat.RGB_565) {
                    Timber.d("Pixel format is RGB_565");
                } else if (format == ImageFormat.YV12) {
                    Timber.d("Pixel format is YV12");
                } else {
                    Timber.d("Pixel format is other/unknown");
                }
                Timber.d("surface changed: " + holder.getSurface());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            trace();
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            trace();
        }
    };

    public BasePlayer() {
        fallbackEnabled = false;
        currentState = 0;
        // Both event sources exist once the constructor finishes, so observeTracks and
        // observeLabels return a value even before init.
        trackEvents = c.b.h.a_2.e();
        stateEvents = c.b.h.a_2.e();
        // Injection must set activity here, because the next line copies it into context and the
        // shutter lookup below calls findViewById on it.
        Components.getActivityInjector().inject(this);
        context = activity;
        // Each player starts with its own SettingsImpl; setSettings can replace it later.
        playerState = new SettingsImpl();
        shutterView = getActivity().findViewById(R.id.shutter);
    }

    /**
     * Empty tracing hook; callers pass their arguments for subclasses that override it.
     */
    protected void trace(Object... output) {
    }

    /**
     * Returns obj unchanged and ignores the extra arguments, so getters route their value through
     * one overridable point.
     */
    protected <T> T identity(T obj, Object... output) {
        return obj;
    }

    @Override
    public void detachSurface() {
        // Calls start on the controller and sends state 5 straight to stateEvents, bypassing
        // setState, so currentState stays unchanged and showBuffering is not called.
        controller.start();
        stateEvents.a_(new PlayerStatus(5));
    }

    @Override
    public void hide() {
        trace();
    }

    @Override
    public void setVolume2(int volume) {
        // The value is treated as a size mode and applied without being saved to the channel.
        seekInternal(volume, false);
    }

    /**
     * Stores millis as the size mode that onDestroy reads, saves it to the channel when modify is
     * true, and then recomputes the surface size at once.
     */
    public void seekInternal(int millis, boolean modify) {
        playerState.setTimeout(millis);
        trace(millis, modify);
        if (modify) {
            settings.setNumber(millis);
        }
        onDestroy();
    }

    @Override
    public void init() {
        // All view setup is in setupView; init adds nothing else.
        setupView();
    }

    /**
     * The size mode chosen by the user: applied and saved for the channel.
     */
    @Override
    public void setAspectRatio(int mode) {
        seekInternal(mode, true);
    }

    public void setupView() {
        trace();
        this.surfaceView = this.activity.findViewById(R.id.video_surface);
        this.surfaceHolder = surfaceView.getHolder();
        // Requests RGBX_8888 on the holder, the format that debugCallback checks for first.
        this.surfaceHolder.setFormat(PixelFormat.RGBX_8888);
        observeVideoSurface(this.surfaceHolder);

        // Default stream, so getUrl and login have a non-null mediaSource before the first
        // updateStreamInfo call.
        this.mediaSource = new BaseScanSetting();
        this.displayMetrics = PlaybackGuard.getDisplayMetrics(this.activity);
        Timber.d("displayMetrics: " + displayMetrics.widthPixels + "x" + displayMetrics.heightPixels);
        // Seeds the target box with the full display size; computeLayout later overwrites it with
        // either the display size or a scaled box.
        this.playerState.setPort(displayMetrics.widthPixels);
        this.playerState.setLevel(displayMetrics.heightPixels);
        // Applies the channel's saved size mode, read through getSortOrder, without writing it
        // back.
        seekInternal(settings.getSortOrder(), false);
        this.activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // The wake lock is built only once per player and is not acquired here; "power" is the
        // string value of Context.POWER_SERVICE.
        if (this.wakeLock == null) {
            PowerManager pm = (PowerManager) getActivity().getSystemService("power");
            this.wakeLock = pm.newWakeLock(
                    PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_BRIGHT_WAKE_LOCK,
                    BasePlayer.class.getSimpleName());
        }
    }

    @Override
    public void release2() {
        trace();
        observeSurface(surfaceHolder);
    }

    protected void observeSurface(SurfaceHolder surfaceHolder) {
        com.b.a.h_2.b(surfaceHolder).a(SurfaceAttachAction.create(this));
    }

    /**
     * Detaches surfaceCallback, so later create and destroy events no longer reach attachSurface
     * or prepare.
     */
    void removeSurfaceCallback(SurfaceHolder surfaceHolder) {
        surfaceHolder.removeCallback(surfaceCallback);
    }

    protected void observeVideoSurface(SurfaceHolder surfaceHolder) {
        com.b.a.h_2.b(surfaceHolder).a(VideoSurfaceAction.create(this));
    }

    /**
     * Registers surfaceCallback; from then on, surface creation drives attachSurface and onResume.
     */
    void addSurfaceCallback(SurfaceHolder surfaceHolder) {
        surfaceHolder.addCallback(surfaceCallback);
    }

    @Override
    public StreamInfo getStreamInfo() {
        return mediaSource;
    }

    @Override
    public void setStreamInfo(StreamInfo stream) {
        this.mediaSource = stream;
    }

    @Override
    public SurfaceView getSurfaceView() {
        return this.surfaceView;
    }

    public Activity getActivity() {
        return activity;
    }

    @Override
    public String getUrl() {
        return (String) getCurrentMedia().getUrl().c("");
    }

    protected void setState(int state) {
        trace(state);
        // Repeating the current state does nothing: no PlayerStatus is sent and no UI action is
        // posted.
        if (currentState != state) {
            currentState = state;
            stateEvents.a_(new PlayerStatus(state));
            // States 1, 5, 14, 15 and 16 post the buffering action and states 2 and 8 the error
            // action; all other states only update currentState.
            switch (currentState) {
                case 1:
                case 5:
                case 14:
                case 15:
                case 16:
                    showBuffering();
                    break;
                case 2:
                case 8:
                    showError();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public long getLastTimestamp() {
        // Returns 0xE02 when currentState is 2 and 0xE04 otherwise; the two values differ only in
        // their low bits.
        if (currentState == 2) {
            return 0xe00L | 2L;
        } else {
            return 0xe00L | 4L;
        }
    }

    /**
     * Scans MediaPlayer for public static final fields whose names start with MEDIA_ERROR and
     * returns the name of the first one whose value equals code. Because the fields are static, re
     * does not affect the value read. With no match the result is "no error"; an exception from
     * reading a field is printed and the scan continues.
     */
    protected static String getMediaErrorName(Object re, Integer code) {
        for (Field f : MediaPlayer.class.getDeclaredFields()) {
            f.setAccessible(true);
            int mod = f.getModifiers();
            if (Modifier.isStatic(mod) && Modifier.isPublic(mod) && Modifier.isFinal(mod)) {
                if (f.getName().startsWith("MEDIA_ERROR")) {
                    try {
                        if (f.getInt(re) == code) {
                            return f.getName();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return "no error";
    }

    @Override
    public void updateStreamInfo(StreamInfo stream) {
        trace(stream);
        // The buffering action is posted before any check, so it also fires for empty, blocked or
        // unchanged URLs.
        showBuffering();
        String value = (String) stream.getUrl().c("");
        if (value.isEmpty()) {
            Timber.w("URL is empty");
        } else if (value.equals("http://blocked")) {
            Timber.d("URL is blocked");
        } else if (!value.equals(getUrl()) || !isPlaying()) {
            // Read before mediaSource is replaced, so this holds the old stream's URL.
            String previousUrl = getUrl();
            this.mediaSource = stream;
            // The reset goes through setState, so PlayerStatus(0) is sent only when the previous
            // state was not 0.
            setState(0);
            if ("http://".equals(value)) {
                Timber.d("rewriting empty URL");
                value = previousUrl;
            }
            Boolean bool = settings.isLoggedIn();
            String uuid = settings.getUuid();
            // When login rejects the URL, detachSurface is called instead of start.
            boolean cond = !login(value, bool, uuid);
            // Exceptions from start or detachSurface are logged, so a failed start does not escape
            // updateStreamInfo.
            try {
                if (cond) {
                    Timber.d("Skipping empty media URL");
                    detachSurface();
                } else {
                    start();
                }
            } catch (Exception ex) {
                Timber.e(ex);
            }
        } else {
            Timber.d("Already have this URL");
        }
    }

    @Override
    public boolean login(String media, boolean isLoggedIn, String uuid) {
        trace(media, isLoggedIn, uuid, mediaSource.getExtras());
        // An empty URL is rejected before any rewrite, and mediaSource and the stored settings
        // stay unchanged.
        if (media.isEmpty()) {
            Timber.w("Url is empty");
            return false;
        } else {
            if (media.startsWith("/")) {
                media = "file://" + media.replace("//", "/").replace("/media/USB-pseudo-1", Environment.getExternalStorageDirectory().getAbsolutePath());
                fallbackEnabled = false;
            } else {
                fallbackEnabled = false;
                int index = media.indexOf("://");
                String protocol;
                if (index >= 0) {
                    protocol = media.substring(0, index);
                } else {
                    protocol = "";
                }
                Timber.d("setURL: %s", media);
                // Without login, a udp or rtp stream goes through prepareMulticast and is
                // addressed with an @ right after the //.
                if (!isLoggedIn && (protocol.equals("udp") || protocol.equals("rtp"))) {
                    PlaybackGuard.prepareMulticast(context);
                    // A URL ending right after "//" also gets the @ inserted.
                    if (!media.startsWith("@", media.indexOf("//") + 2)) {
                        media = media.replace("//", "//@");
                        Timber.d("Inserted @ char into url -> %s", media);
                    }
                } else {
                    String customProtocol = settings.getCustomStreamProtocol();
                    Timber.d("customStreamProtocol: %s", customProtocol);
                    if (!customProtocol.equals("0") && !customProtocol.isEmpty()) {
                        media = media.replaceAll("(udp|rtp)://", customProtocol + "://");
                    }
                    if (protocol.equals("udp")) {
                        String replaced = media.replace("udp://", uuid + "/udp/");
                        Timber.d("Rewriting URL (udp) for UDPXY: %s -> %s", media, replaced);
                        media = replaced;
                    } else if (protocol.equals("rtp")) {
                        String replaced = media.replace("rtp://", uuid + "/rtp/");
                        Timber.d("Rewriting URL (rtp) for UDPXY: %s -> %s", media, replaced);
                        media = replaced;
                    }
                }
            }
            // Only an accepted URL reaches this point; the rewritten URL goes into mediaSource,
            // and the login flag and uuid go into playerState.
            this.mediaSource.setUrl(media);
            getSettings().setLoggedIn(isLoggedIn);
            getSettings().setUuid(uuid);
            Timber.d("file metadata: url: %s", this.mediaSource.getUrl().b());
            return true;
        }
    }

    @Override
    public boolean isReady() {
        // Readiness here is playerState's full-display flag, which setMuted sets.
        return identity(playerState.isFullDisplay());
    }

    @Override
    public void setViewRect(int width, int height, int delay, int timeout) {
        // An explicit rectangle turns the full-display flag off, so computeLayout scales the given
        // box instead of filling the display.
        setMuted(false);
        setDisplayRect(width, height, delay, timeout);
    }

    @Override
    public void setMuted(boolean muted) {
        trace(muted);
        playerState.setFullDisplay(muted);
    }

    @Override
    public void onResume() {
        // In full-display mode the stored video width and height are reapplied with zero offsets;
        // otherwise nothing happens.
        if (isReady()) {
            setDisplayRect(playerState.getDelay(), playerState.getScale(), 0, 0);
        }
    }

    @Override
    public void setDisplayRect(int width, int height, int left, int top) {
        trace(width, height, left, top);
        // A zero width or height is rejected before any layout work; for example, (1280, 0) only
        // logs a warning.
        if (width * height == 0) {
            Timber.w("Incorrect video size(" + width + ", " + height + ")");
            return;
        }
        // The values are handed on in the order height, width, top, left, which is computeLayout's
        // parameter order.
        videoLayer.getTopWebView().a(ViewRectAction.create(this, height, width, top, left));
    }

    void computeLayout(int height, int width, int top, int left, HostContext layout) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layout.getLayoutParams();
        // When the stored width (delay) is smaller than the stored height (scale), the width value
        // is saved through setMode, and scale is written back unchanged.
        if (this.playerState.getDelay() < this.playerState.getScale()) {
            int delay = this.playerState.getDelay();
            this.playerState.setScale(this.playerState.getScale());
            this.playerState.setMode(delay);
        }
        // A zero or negative stored video size takes the requested box size: height goes into
        // scale and width into delay.
        if (this.playerState.getScale() <= 0) {
            this.playerState.setScale(height);
        }

        if (this.playerState.getDelay() <= 0) {
            this.playerState.setDelay(width);
        }

        // displayMetrics is set only by setupView, so before init no box is computed and no layout
        // action is posted.
        if (this.displayMetrics != null) {
            Timber.d("DISPLAY: w:%d, h:%d", this.displayMetrics.widthPixels, this.displayMetrics.heightPixels);
            // In full display the box is the whole screen with zero margins, and the requested
            // rectangle is ignored.
            if (this.playerState.isFullDisplay()) {
                this.playerState.setPort(displayMetrics.widthPixels);
                this.playerState.setLevel(this.displayMetrics.heightPixels);
                this.playerState.setBufferSize(0);
                this.playerState.setRetries(0);
            } else {
                // Scale from a 1920x1080 reference layout, keeping the smaller factor
                double scaleX = (double) this.displayMetrics.widthPixels / 1920.0D;
                // On a 1280x720 display both factors are 0.667, so a 960x540 box at left 200, top
                // 100 becomes 640x360 at offsets 133 and 66, truncated toward zero.
                double scale = (double) this.displayMetrics.heightPixels / 1080.0D;
                if (scale >= scaleX) {
                    scale = scaleX;
                }

                int topOffset = Double.valueOf((double) top * scale).intValue();
                int leftOffset = Double.valueOf((double) left * scale).intValue();
                // The scaled offsets are added to the container's current margins: top goes into
                // retries and left into bufferSize, which onPause then applies.
                this.playerState.setRetries(layoutParams.topMargin + topOffset);
                this.playerState.setBufferSize(layoutParams.leftMargin + leftOffset);
                this.playerState.setPort(Double.valueOf((double) width * scale).intValue());
                this.playerState.setLevel(Double.valueOf((double) height * scale).intValue());
            }

            this.activity.runOnUiThread(ApplyLayoutAction.create(this, layout));
        }
    }

    void refreshLayout(HostContext layout) {
        // onDestroy first sizes the surface inside the stored box, then onPause applies the box to
        // the container, and finally the view is redrawn.
        onDestroy();
        onPause();
        layout.invalidate();
    }

    @Override
    public void onPause() {
        trace();
        // Copies the stored margins and box size onto the surface's parent; the casts require that
        // parent to be a FrameLayout whose layout params are FrameLayout.LayoutParams.
        if (this.surfaceView != null) {
            FrameLayout parent = (FrameLayout) this.surfaceView.getParent();
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) parent.getLayoutParams();
            layoutParams.leftMargin = this.playerState.getBufferSize();
            layoutParams.topMargin = this.playerState.getRetries();
            layoutParams.width = this.playerState.getPort();
            layoutParams.height = this.playerState.getLevel();
            parent.setLayoutParams(layoutParams);
        }

    }

    @Override
    public void onDestroy() {
        trace();
        if (this.surfaceView != null) {
            // The target box: port and level come from computeLayout or setupView.
            double displayWidth = (double) this.playerState.getPort();
            double displayHeight = (double) this.playerState.getLevel();
            // Runs only when both the box and the video size are non-zero; otherwise the sizes are
            // just logged.
            if (displayWidth * displayHeight != 0.0D
                    && this.playerState.getDelay() * this.playerState.getScale() != 0) {
                // The surface buffer size falls back to the video size when either of its
                // dimensions is zero.
                if (this.playerState.getSpeed() == 0 || this.playerState.getOffset() == 0) {
                    this.playerState.setSpeed(this.playerState.getDelay());
                    this.playerState.setOffset(this.playerState.getScale());
                }

                // If either ratio part is zero, both are reset to 1, which means square pixels.
                if (this.playerState.getGain() == 0 || this.playerState.getDepth() == 0) {
                    this.playerState.setGain(1);
                    this.playerState.setDepth(1);
                }

                Timber.d("mSarNum:" + this.playerState.getGain() + ", mSarDen:" + this.playerState.getDepth());
                double videoRatio;
                double sarWidth;
                // videoRatio is the displayed width over the height; a 720x576 video with ratio
                // parts 16 and 15 gives sarWidth 768 and videoRatio 1.333.
                if ((double) this.playerState.getGain() / (double) this.playerState.getDepth() == 1.0D) {
                    sarWidth = (double) this.playerState.getSpeed();
                    videoRatio = (double) this.playerState.getSpeed() / (double) this.playerState.getOffset();
                } else {
                    sarWidth = (double) this.playerState.getSpeed() * ((double) this.playerState.getGain() / (double) this.playerState.getDepth());
                    videoRatio = sarWidth / (double) this.playerState.getOffset();
                }

                double displayRatio = displayWidth / displayHeight;
                double width;
                double height;
                Timber.d("Current size method:%d", this.playerState.getTimeout());
                // Size modes: 0 fits inside the box keeping videoRatio, 1 fills the box width, and
                // 2 fills its height. 3 and any unknown mode stretch to the box, 4 and 5 fit a
                // 16:9 or 4:3 shape inside it, and 6 uses sarWidth by the buffer height, unscaled.
                switch (this.playerState.getTimeout()) {
                    case 0:
                        // For mode 0, a 1280x720 box (ratio 1.778) and a videoRatio of 1.25 give
                        // height 720 and width 900.
                        if (displayRatio < videoRatio) {
                            height = displayWidth / videoRatio;
                            width = displayWidth;
                        } else {
                            height = displayHeight;
                            width = displayHeight * videoRatio;
                        }
                        break;
                    case 1:
                        height = displayWidth / videoRatio;
                        width = displayWidth;
                        break;
                    case 2:
                        width = displayHeight * videoRatio;
                        height = displayHeight;
                        break;
                    case 3:
                        width = displayWidth;
                        height = displayHeight;
                        break;
                    case 4:
                        if (displayRatio < 1.7777777777777777D) {
                            height = displayWidth / 1.7777777777777777D;
                            width = displayWidth;
                        } else {
                            height = displayHeight;
                            width = displayHeight * 1.7777777777777777D;
                        }
                        break;
                    case 5:
                        if (displayRatio < 1.3333333333333333D) {
                            height = displayWidth / 1.3333333333333333D;
                            width = displayWidth;
                        } else {
                            height = displayHeight;
                            width = displayHeight * 1.3333333333333333D;
                        }
                        break;
                    case 6:
                        width = sarWidth;
                        height = (double) this.playerState.getOffset();
                        break;
                    default:
                        width = displayWidth;
                        height = displayHeight;
                        break;
                }

                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.surfaceView.getLayoutParams();
                // These factors are delay/speed and scale/offset, the same ones multiplied in
                // below, so in exact arithmetic the final size equals width and height.
                double wScale = (double) this.playerState.getDelay() / (double) this.playerState.getSpeed();
                double hScale = (double) this.playerState.getScale() / (double) this.playerState.getOffset();
                Timber.d("wScale = " + wScale + ", hScale = " + hScale);
                // Centers the surface: the 900x720 example in a 1280x720 box gets left 190 and top
                // 0, and modes 1 and 2 give negative margins when the video overflows the box.
                int left = Double.valueOf((displayWidth - width) / 2.0D).intValue();
                int top = Double.valueOf((displayHeight - height) / 2.0D).intValue();
                Timber.d("margins (left: " + left + ", top: " + top + ")");
                layoutParams.width = Double.valueOf(width * (double) this.playerState.getDelay() / (double) this.playerState.getSpeed() / wScale).intValue();
                layoutParams.height = Double.valueOf(height * (double) this.playerState.getScale() / (double) this.playerState.getOffset() / hScale).intValue();
                layoutParams.leftMargin = left;
                layoutParams.topMargin = top;
                Timber.d("size(w: " + layoutParams.width + ", h: " + layoutParams.height + ")");
                // The buffer is fixed to speed by offset only when the holder has a surface.
                if (this.surfaceHolder.getSurface() != null) {
                    Timber.d("mSurfaceHolder.setFixedSize(" + this.playerState.getSpeed() + "x" + this.playerState.getOffset() + ")");
                    this.surfaceHolder.setFixedSize(this.playerState.getSpeed(), this.playerState.getOffset());
                }

                this.activity.runOnUiThread(SetLayoutAction.create(this, layoutParams));
            } else {
                Timber.d("dw:" + displayWidth + ", dh: " + displayHeight + ", mVideoWidth: " + this.playerState.getDelay() + ", mVideoHeight:" + this.playerState.getScale());
            }
        }

    }

    void applyLayoutParams(FrameLayout.LayoutParams layout) {
        this.surfaceView.setLayoutParams(layout);
    }

    @Override
    public void setLooping(boolean value) {
        trace(value);
    }

    @Override
    public boolean isStopped() {
        return identity(stopped);
    }

    @Override
    public void setFullscreen(boolean value) {
        trace(value);
        stopped = value;
    }

    @Override
    public void stepAudioTrack(final int offset) {
        try {
            final ChannelMeta current = getSelectedAudioTrack();
            // The selected track is read first so the step starts from it; any exception raised
            // while reading it or building the chain is printed instead of thrown.
            this.observeAudioTracks().b(PrintErrorConsumer.getInstance()).d().a(PagesLoader.create(this, current, offset));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Moves offset places from the current track by list position and selects that track's id;
     * when current is not in the list, nothing is selected.
     */
    void pickAudioTrack(ChannelMeta current, int offset, List<ChannelMeta> tracks) throws Exception {
        for (int i = 0; i < tracks.size(); ++i) {
            if (tracks.get(i).getId() == current.getId()) {
                // Only one wrap is applied. With 3 tracks, offset -1 from index 0 picks index 2
                // and +1 from index 2 picks 0; any larger overshoot lands on the first or last
                // track, so +5 from index 0 picks 0.
                i += offset;
                offset = i;
                // Wrap around at both ends of the list
                if (i < 0) {
                    offset = tracks.size() - 1;
                }

                if (offset >= tracks.size()) {
                    offset = 0;
                }

                // The logged value is the list position, not the track id.
                Timber.d("Selecting audio id: %s", offset);
                selectAudioTrack(tracks.get(offset).getId());
                break;
            }
        }
    }

    @Override
    public void stepSubtitleTrack(int offset) {
        ChannelMeta current = getSelectedSubtitleTrack();
        this.observeSubtitleTracks().b(PrintErrorConsumer2.getInstance()).d().b().a(TrackListConsumer.create(this, current, offset), StackTracePrinter.getInstance());
    }

    void pickSubtitleTrack(ChannelMeta current, int offset, List<ChannelMeta> tracks) throws Exception {
        // Same stepping rule as pickAudioTrack, but the chosen id is passed to selectSubtitleTrack.
        for (int i = 0; i < tracks.size(); ++i) {
            if (tracks.get(i).getId() == current.getId()) {
                i += offset;
                offset = i;
                // Wrap around at both ends of the list
                if (i < 0) {
                    offset = tracks.size() - 1;
                }

                if (offset >= tracks.size()) {
                    offset = 0;
                }

                // As in pickAudioTrack, the logged value is the list position.
                Timber.d("Selecting subtitle id: %d", offset);
                selectSubtitleTrack(tracks.get(offset).getId());
                break;
            }
        }
    }

    @Override
    public SettingsStore getSettings() {
        return this.playerState;
    }

    @Override
    public void setSettings(SettingsStore state) {
        this.playerState = state;
        Timber.d("Player state: %s", state);
    }

    @Override
    public void select() {
        // Registers this player with the injected launcher.
        this.launcher.register(this);
    }

    @Override
    public c.b.h.a_2<Toggle> observeTracks() {
        return this.stateEvents;
    }

    @Override
    public c.b.h.a_2<Labeled> observeLabels() {
        return this.trackEvents;
    }

    @Override
    public Playlist getPlaylist() {
        return this.trackList;
    }

    /**
     * Posts ShowBufferingAction to the UI thread, so callers need not be on it.
     */
    protected void showBuffering() {
        trace();
        activity.runOnUiThread(ShowBufferingAction.create(this));
    }

    void showShutter() {
        this.shutterView.setVisibility(View.VISIBLE);
    }

    /**
     * Posts ShowErrorAction to the UI thread, in the same way as showBuffering.
     */
    protected void showError() {
        trace();
        activity.runOnUiThread(ShowErrorAction.create(this));
    }

    void hideShutter() {
        this.shutterView.setVisibility(View.GONE);
    }

    public void setTitleAndUrl(String title, String url) {
        trace(title, url);
        this.getSettings().setTitle(title);
        this.getSettings().setUrl(url);
    }

    @Override
    public void setKeepScreenOn(boolean enabled) {
        trace(enabled);
        // Enabling writes the stored title and URL back unchanged; disabling clears both to null.
        if (enabled) {
            SettingsStore state = this.getSettings();
            this.setTitleAndUrl(state.getTitle(), state.getUrl());
        } else {
            this.setTitleAndUrl((String) null, (String) null);
        }
    }

    public StreamInfo getCurrentMedia() {
        return this.mediaSource;
    }

    @Override
    public int getWidth() {
        // Width and height report the stored video size (delay and scale), not the view size.
        return this.getSettings().getDelay();
    }

    @Override
    public int getHeight() {
        return this.getSettings().getScale();
    }

}
