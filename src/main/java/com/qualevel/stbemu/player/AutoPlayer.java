/*
 * Wraps a replaceable delegate Player, chosen from PLAYER_NAMES through PlayerManager, and
 * forwards nearly every Player call to it, mostly as a small helper object handed to
 * playerHolder(). In onStatus, an error (6) or an unsupported format (14 to 16) calls a() on the
 * current subscription, picks the next name, subscribes to the new delegate and may start it.
 * Statuses 13 and 8 set and clear needRestartChannel, which decides whether the error case starts
 * the new delegate. Each status is then passed on to its source. resetPlayerOrder, run by the
 * constructor and updateStreamInfo, returns to the first name.
 */
package com.qualevel.stbemu.player;

import android.app.Activity;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.qualevel.stbemu.callbacks.model.ChannelMeta;
import com.qualevel.stbemu.callbacks.model.Player;
import com.qualevel.stbemu.callbacks.model.SettingsStore;
import com.qualevel.stbemu.callbacks.model.StreamInfo;
import com.qualevel.stbemu.callbacks.model.Toggle;

import timber.log.Timber;

/**
 * This player manages a structure of players and switches between them
 * on player error.
 */
class AutoPlayer extends BasePlayer {

    /**
     * Order in which delegates are tried; nextPlayer looks a name up by playerIndex and resolves
     * it to a class with PlayerManager.getPlayerClass.
     */
    private static String[] PLAYER_NAMES = {
            "exo",
            "ijk",
    };

    /**
     * Current delegate. It becomes null in releasePlayer, and most direct uses below check for
     * null before calling it.
     */
    private Player player;
    /**
     * Handle returned by subscribing to the delegate's observeTracks. Its a() is called before
     * each delegate switch, in resetPlayerOrder and in release2. It stays null until the first
     * subscription is made.
     */
    private c.b.b.b_2 statusSubscription = null;
    /**
     * Index of the current player in {@link #PLAYER_NAMES}
     */
    private int playerIndex = -1;

    /**
     * Set by status 13 and cleared by status 8 or when the player list wraps. If an error (status 6)
     * arrives while this is set, the next delegate gets start through restartChannelIfNeeded.
     */
    private boolean needRestartChannel = false;
    /**
     * One shared callback instance, so removeSurfaceCallback2 removes exactly the object that
     * addSurfaceCallback2 registered.
     */
    private final SurfaceCallback surfaceCallback = new SurfaceCallback();
    class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceChanged(SurfaceHolder paramSurfaceHolder, int paramInt1, int paramInt2, int paramInt3) {
            try {
                // Only logs the surface, format and size; the catch stops a failure while building
                // or writing the log line from leaving the callback.
                Timber.d("mSurfaceCallback::surfaceChanged << " + paramSurfaceHolder.getSurface() + "(format: " + paramInt1 + ", width: " + paramInt2 + ", height: " + paramInt3 + ")");
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }

        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            Timber.d("mSurfaceCallback::surfaceCreated");
            // The surface is not attached here directly. A SurfaceCallbackAction built from this
            // callback and the holder is handed to playerHolder(); attach and applySurface below
            // are the methods that do the attaching.
            playerHolder().a(SurfaceCallbackAction.create(this, surfaceHolder));
        }

        void applySurface(SurfaceHolder surfaceHolder, Player player) {
            // The holder's current surface is attached together with the outer AutoPlayer's
            // activity, and only after that is onResume called on the same player.
            player.attachSurface(surfaceHolder.getSurface(), AutoPlayer.this.getActivity());
            player.onResume();
        }

        /**
         * Entry point that only calls applySurface.
         */
        void attach(SurfaceHolder surfaceHolder, Player player) {
            applySurface(surfaceHolder, player);
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder paramSurfaceHolder) {
            Timber.d("mSurfaceCallback::surfaceDestroyed");
            try {
                // Hands the shared HideAction to playerHolder(); any exception is printed, not
                // thrown, so surface teardown goes on.
                playerHolder().a(HideAction.getInstance());
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
    };
    /**
     * Callback for a second, subtitles surface; every method only logs, so it changes no player
     * state.
     */
    private final SurfaceHolder.Callback subtitlesSurfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceChanged(SurfaceHolder paramSurfaceHolder, int paramInt1, int paramInt2, int paramInt3) {
            try {
                Timber.d("mSubtitlesSurfaceCallback::surfaceChanged");
                // The format code is matched against three named constants; any other value is
                // logged as other/unknown.
                if (paramInt1 == PixelFormat.RGBX_8888) {
                    Timber.d("Pixel format is RGBX_8888");
                } else if (paramInt1 == PixelFormat.RGB_565) {
                    Timber.d("Pixel format is RGB_565");
                } else if (paramInt1 == ImageFormat.YV12) {
                    Timber.d("Pixel format is YV12");
                } else {
                    Timber.d("Pixel format is other/unknown");
                }
                Timber.d("surface changed: " + paramSurfaceHolder.getSurface());
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }

        @Override
        public void surfaceCreated(SurfaceHolder paramSurfaceHolder) {
            Timber.d("mSubtitlesSurfaceCallback::surfaceCreated");
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder paramSurfaceHolder) {
            try {
                Timber.d("mSubtitlesSurfaceCallback::surfaceDestroyed");
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
    };

    public AutoPlayer() {
        Timber.d("Creating auto player");
        // resetPlayerOrder sets playerIndex to -1 and nextPlayer raises it to 0, so the first
        // delegate is looked up from the first name, "exo", and its statuses are subscribed.
        resetPlayerOrder();
    }

    private Player nextPlayer() {
        Timber.d("nextPlayer()");

        // Raised before the lookup: -1 becomes 0 for "exo", and 0 becomes 1 for "ijk".
        playerIndex++;

        // Falls back to the first player once the list is exhausted
        String name = (String) com.b.a.i.a(PLAYER_NAMES)
                .b(playerIndex)
                .b()
                .a(PlayerNameLogger.getInstance())
                .a(PlayerRestartAction.create(this));

        // The outgoing delegate goes in together with the class resolved from the chosen name; the
        // returned Player is what callers store as the new delegate.
        return PlayerManager.getInstance().replacePlayer2(player, PlayerManager.getPlayerClass(name));
    }

    /**
     * Fallback used by nextPlayer when playerIndex is past the end of PLAYER_NAMES. It resets the
     * index to -1 and returns the first name. With two names, the third call gets "exo" and the
     * fourth call gets "exo" again at index 0. Once the list wraps, the channel is not restarted.
     */
    String firstPlayerName() {
        playerIndex = -1;
        needRestartChannel = false;
        setState(14);
        return PLAYER_NAMES[0];
    }

    /**
     * Used by the constructor and updateStreamInfo; afterwards the first name is current again and
     * a new subscription is in place.
     */
    private void resetPlayerOrder() {
        Timber.d("resetPlayerOrder()");

        // Null on the first call from the constructor, since no subscription exists yet.
        if (statusSubscription != null) {
            statusSubscription.a();
        }

        playerIndex = -1;
        // Must run before updateStatusSubscription, which subscribes to whatever the player field
        // holds at that moment.
        player = nextPlayer();
        updateStatusSubscription();
    }

    private void updateStatusSubscription() {
        Timber.d("updateStatusSubscription()");

        // With no delegate nothing is subscribed, and statusSubscription keeps its previous
        // handle.
        if (player != null) {
            // The manager's status object is shared by the result, error and completion handlers
            // created below; the result handler also gets this player.
            final c.b.h.a_2<Toggle> root = PlayerManager.getInstance().observeStatus();

            statusSubscription = player.observeTracks().a(
                    ResultConsumer.create(this, root),
                    ErrorForwarder.create(root),
                    CompleteAction.create(root)
            );
        }
    }

    /**
     * Handles one status by its priority code; codes not listed skip the switch. Example: 13 then
     * 6 leaves needRestartChannel set, so the new delegate is started; 13, 8, 6 clears it first,
     * so the new delegate is not started.
     */
    void onStatus(c.b.h.a_2 source, Toggle toggle) throws Exception {
        Timber.d("Got status from player: %s", toggle);
        switch (toggle.getPriority()) {
            case 6:
                Timber.d("Got error on player " + player + ". Switching to the next one.");
                // Called on the failing delegate's handle before player is replaced and a new
                // handle is stored over it.
                statusSubscription.a();
                // The status is marked enabled here and is forwarded with that flag set at the end
                // of the method.
                toggle.setEnabled(true);
                // The new delegate is subscribed before any restart, so its statuses are relayed.
                player = nextPlayer();
                updateStatusSubscription();
                restartChannelIfNeeded();
                break;
            case 8:
                Timber.d("EVENT_PLAY_START: needRestartChannel: false");
                needRestartChannel = false;
                break;
            case 13:
                Timber.d("EVENT_PREPARING: needRestartChannel: true");
                needRestartChannel = true;
                break;
            case 14:
            case 15:
            case 16:
                Timber.d("Format not supported. Switching to the next player.");
                statusSubscription.a();
                toggle.setEnabled(true);
                player = nextPlayer();
                updateStatusSubscription();
                // Unlike the error case, this path calls start on the new delegate without
                // checking needRestartChannel.
                player.start();
                break;
        }

        // Reached for every code, handled or not, so each status is passed on once, after any
        // delegate switch above.
        source.a_(toggle);
    }

    /**
     * Calls start on the new delegate only while needRestartChannel is set. The flag itself is
     * left unchanged.
     */
    private void restartChannelIfNeeded() {
        if (needRestartChannel) {
            Timber.d("Restarting channel");
            // Skips start when no delegate is set.
            if (player != null) {
                player.start();
            }
        }
    }

    @Override
    public void initialize() {
        // initialize and start call the delegate directly and do nothing when there is none.
        if (player != null) player.initialize();
    }

    @Override
    public void start() {
        if (player != null) player.start();
    }

    @Override
    public void detachSurface() {
        // The base class detaches first; CloseAction is then handed to playerHolder().
        super.detachSurface();
        playerHolder().a(CloseAction.getInstance());
    }

    @Override
    public void pause() {
        playerHolder().a(ResetCallback.getInstance());
    }

    @Override
    public void seekTo(long timestamp) {
        playerHolder().a(SetTimestampAction.create(timestamp));
    }

    @Override
    public long getDuration() {
        // Like the other getters below, the value comes from a query object handed to
        // playerHolder(), with a literal of the result's type passed to c; the result is cast and
        // unboxed.
        return (Long) playerHolder().a(DurationGetter.getInstance()).c(0L);
    }

    /**
     * Reads through PositionQuery, which calls the delegate's getCurrentPosition.
     */
    @Override
    public long getCurrentPosition() {
        return (Long) playerHolder().a(PositionQuery.getInstance()).c(0L);
    }

    @Override
    public boolean isPlaying() {
        // FlagQuery returns the delegate's isPlaying boxed as a Boolean.
        return (Boolean) playerHolder().a(FlagQuery.getInstance()).c(false);
    }

    @Override
    public int getVideoWidth() {
        // IntQuery reads the delegate's video width; getVideoHeight uses VideoHeightGetter
        // instead.
        return (Integer) playerHolder().a(IntQuery.getInstance()).c(0);
    }

    @Override
    public void attachSurface(Surface surface, Activity activity) {
        // SurfaceAttach keeps this surface and activity and passes both to the delegate's
        // attachSurface.
        playerHolder().a(SurfaceAttach.create(surface, activity));
    }

    @Override
    public void prepare() {
        // PlayerStart calls the delegate's prepare, not its start.
        playerHolder().a(PlayerStart.getInstance());
    }

    @Override
    public void start2() {
        // PlayerStop calls the delegate's start2.
        playerHolder().a(PlayerStop.getInstance());
    }

    @Override
    public void release() {
        // PlayerRelease calls releasePlayer with the delegate it receives.
        playerHolder().a(PlayerRelease.create(this));
    }

    /**
     * Releases the given delegate and clears the field; afterwards initialize and start do
     * nothing, isStopped is false, getLastTimestamp is 0 and settings go to BasePlayer.
     */
    void releasePlayer(Player player) {
        player.release();
        this.player = null;
    }

    @Override
    public void setSpeed2(int speed) {
        // SetIntAction keeps the speed and passes it to the delegate's setSpeed2.
        playerHolder().a(SetIntAction.create(speed));
    }

    @Override
    public int getVideoHeight() {
        return (Integer) playerHolder().a(VideoHeightGetter.getInstance()).c(0);
    }

    @Override
    public int getBufferPercent() {
        return (Integer) playerHolder().a(BufferPercentGetter.getInstance()).c(0);
    }

    @Override
    public void setAspectRatio2(int ratio) {
        playerHolder().a(IntActionOne.of(ratio));
    }

    @Override
    public void selectAudioTrack(int id) {
        playerHolder().a(IntActionTwo.of(id));
    }

    @Override
    public void selectSubtitleTrack(int id) {
        playerHolder().a(IntActionThree.of(id));
    }

    @Override
    public long getBufferedPosition() {
        return (Long) playerHolder().a(BufferedPositionGetter.getInstance()).c((long) 0);
    }

    @Override
    public long getBytesRead() {
        return (Long) playerHolder().a(BytesReadGetter.getInstance()).c((long) 0);
    }

    @Override
    public void setUrl(String playerUrl) {
        playerHolder().a(StringAction.of(playerUrl));
    }

    @Override
    public void release2() {
        Timber.e("deinit");

        super.release2();

        // Null if no delegate has been subscribed yet.
        if (statusSubscription != null) {
            statusSubscription.a();
        }

        playerHolder().a(RefreshAction.getInstance());
    }

    @Override
    public StreamInfo getStreamInfo() {
        return (StreamInfo) playerHolder()
                .a(ContentGetter.getInstance())
                .a(ScanSettingSupplier.getInstance());
    }

    @Override
    public void setStreamInfo(StreamInfo streamInfo) {
        playerHolder().a(PlayerSetupAction.create(streamInfo));
    }

    @Override
    public SurfaceView getSurfaceView() {
        return (SurfaceView) playerHolder().a(StatusGetter.getInstance()).c(null);
    }

    @Override
    public String getUrl() {
        return (String) playerHolder().a(IndexGetter.getInstance()).c("");
    }

    @Override
    public boolean isBuffering() {
        return (Boolean) playerHolder().a(ProgressGetter.getInstance()).c(false);
    }

    @Override
    public void updateStreamInfo(StreamInfo streamInfo) {
        // Resets to the first name before the new info is applied, so it reaches a fresh delegate:
        // after an error moved playback to "ijk", the next stream starts again on "exo".
        resetPlayerOrder();
        playerHolder().a(ApplyAction.create(streamInfo));
    }

    @Override
    public boolean login(String user, boolean async, String debugUrl) {
        // The three arguments reach the delegate's login in the same order, as the static login
        // below shows.
        return (Boolean) playerHolder().a(ConfigFunction.create(user, async, debugUrl)).c(false);
    }

    @Override
    public boolean isFullScreen() {
        boolean fullScreen = (Boolean) playerHolder().a(ChannelGetter.getInstance()).c(false);
        Timber.d("isFullScreen() -> " + playerHolder() + " => " + fullScreen);
        return fullScreen;
    }

    @Override
    public void setMuted(boolean mute) {
        playerHolder().a(SetFlagAction.create(mute));
    }

    @Override
    public void setViewRect(int x, int y, int width, int height) {
        playerHolder().a(SetRectAction.create(x, y, width, height));
    }

    @Override
    public void setDisplayRect(int x, int y, int width, int height) {
        playerHolder().a(SetSizeAction.create(x, y, width, height));
    }

    @Override
    public void onPause() {
        playerHolder().a(ResetAction.getInstance());
    }

    @Override
    public void onDestroy() {
        playerHolder().a(StopAction.getInstance());
    }

    @Override
    public boolean isStopped() {
        // Reports false when there is no delegate.
        return player != null && player.isStopped();
    }

    @Override
    public void setFullscreen(boolean isFullscreen) {
        playerHolder().a(SetVisibleAction.create(isFullscreen));
    }

    @Override
    public void stepAudioTrack(int offset) {
        playerHolder().a(SelectIndexAction.create(offset));
    }

    @Override
    public void stepSubtitleTrack(int offset) {
        playerHolder().a(SelectTrackAction.create(offset));
    }

    @Override
    public long getLastTimestamp() {
        // Returns 0 when there is no delegate.
        return player != null ? player.getLastTimestamp() : 0;
    }

    @Override
    public ChannelMeta getCurrentChannel() {
        return (ChannelMeta) playerHolder()
                .a(PositionGetter.getInstance())
                .a(ContentPageSupplier.getInstance());
    }

    @Override
    public c.b.j<ChannelMeta> observeAudioTracks() {
        return (c.b.j) playerHolder()
                .a(PlainGetter.getInstance())
                .a(DefaultSupplier.getInstance());
    }

    @Override
    public ChannelMeta getSelectedAudioTrack() {
        return (ChannelMeta) playerHolder()
                .a(AudioTrackGetter.getInstance())
                .a(StateHolderSupplier.getInstance());
    }

    @Override
    public c.b.j<ChannelMeta> observeSubtitleTracks() {
        return (c.b.j) playerHolder()
                .a(ComputeGetter.getInstance())
                .a(DefaultSupplier2.getInstance());
    }

    @Override
    public ChannelMeta getSelectedSubtitleTrack() {
        return (ChannelMeta) playerHolder()
                .a(SubtitleTrackGetter.getInstance())
                .a(ErrorStateSupplier.getInstance());
    }

    /**
     * Built anew on each call from the current player field, so a delegate switch or release
     * applies to the very next forwarded call.
     */
    private com.b.a.h_2<Player> playerHolder() {
        return com.b.a.h_2.b(player);
    }

    @Override
    protected void observeVideoSurface(SurfaceHolder surfaceHolder) {
        com.b.a.h_2.b(surfaceHolder).a(SurfaceSetAction.create(this));
    }

    void addSurfaceCallback2(SurfaceHolder surfaceHolder) {
        surfaceHolder.addCallback(this.surfaceCallback);
    }

    @Override
    protected void observeSurface(SurfaceHolder surfaceHolder) {
        com.b.a.h_2.b(surfaceHolder).a(SurfaceReleaseAction.create(this));
    }

    /**
     * Removes the same surfaceCallback instance that addSurfaceCallback2 registers on a holder.
     */
    void removeSurfaceCallback2(SurfaceHolder surfaceHolder) {
        surfaceHolder.removeCallback(this.surfaceCallback);
    }

    @Override
    public void setAspectRatio(int ratio) {
        Timber.d("setAspectRatio(" + ratio + ")");
        playerHolder().a(SetIndexAction.create(ratio));
    }

    @Override
    public int getWidth() {
        return (Integer) playerHolder().a(ValueGetter.getInstance()).c(0);
    }

    @Override
    public int getHeight() {
        return (Integer) playerHolder().a(SizeGetter.getInstance()).c(0);
    }

    void handleToggle(c.b.h.a_2 source, Toggle toggle) throws Exception {
        onStatus(source, toggle);
    }

    @Override
    public boolean isReady() {
        // Uses the same query as isFullScreen, so isReady and isFullScreen always return the same
        // value.
        return isFullScreen();
    }

    @Override
    public void setVolume2(int mode) {
        // The lambda passes mode to the delegate's setVolume2 when it is applied to the Player.
        playerHolder().a((com.b.a.a.b_2) p -> ((Player) p).setVolume2(mode));
    }

    @Override
    public SettingsStore getSettings() {
        // Falls back to the store kept by BasePlayer when there is no delegate; setSettings writes
        // to the same side by the same rule.
        return player != null ? player.getSettings() : super.getSettings();
    }

    @Override
    public void setSettings(SettingsStore settings) {
        if (player != null) {
            player.setSettings(settings);
        } else {
            super.setSettings(settings);
        }
    }

    // The bodies of the one-call helpers (ApplyAction, SetRectAction, ...) that forward to the delegate.

    static void updateStreamInfo(StreamInfo streamInfo, Player p) {
        p.updateStreamInfo(streamInfo);
    }

    static void applyStreamInfo(StreamInfo streamInfo, Player p) {
        p.setStreamInfo(streamInfo);
    }

    static boolean login(String url, boolean useProxy, String proxy, Player p) {
        return p.login(url, useProxy, proxy);
    }

    static void seekTo(long ms, Player p) {
        p.seekTo(ms);
    }

    static void setViewRect(int x, int y, int width, int height, Player p) {
        p.setViewRect(x, y, width, height);
    }

    static void setSize(int x, int y, int width, int height, Player p) {
        p.setDisplayRect(x, y, width, height);
    }

    /**
     * setFlag goes to setMuted, and setVisible below goes to setFullscreen.
     */
    static void setFlag(boolean flag, Player p) {
        p.setMuted(flag);
    }

    static void setVisible(boolean visible, Player p) {
        p.setFullscreen(visible);
    }

    /**
     * selectIndex and selectTrack step the audio and subtitle tracks by the given offset.
     */
    static void selectIndex(int offset, Player p) {
        p.stepAudioTrack(offset);
    }

    static void selectTrack(int offset, Player p) {
        p.stepSubtitleTrack(offset);
    }

    /**
     * setIndex forwards to setAspectRatio, not setAspectRatio2.
     */
    static void setIndex(int mode, Player p) {
        p.setAspectRatio(mode);
    }

    /**
     * computeValue returns the subtitle tracks, while getPlainValue below returns the audio
     * tracks.
     */
    static c.b.j<ChannelMeta> computeValue(Player p) {
        return p.observeSubtitleTracks();
    }

    static c.b.j<ChannelMeta> getPlainValue(Player p) {
        return p.observeAudioTracks();
    }
}
