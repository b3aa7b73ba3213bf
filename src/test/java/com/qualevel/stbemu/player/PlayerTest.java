/*
 * Tests playback as the app wires it under Robolectric at a 1280x720 screen. start saves a
 * profile's player choice and per-channel flag, and gives every ShadowMediaPlayer source a 60000
 * ms duration with a preparation delay read from prepareDelayMs. It also keeps each created
 * MediaPlayer, builds MainActivity, and records every status PlayerManager publishes. Tests play
 * through the page's gSTB object and choose players, audio tracks and aspect ratios through the
 * toolbar submenus as a user would. They then check the current Player, the recorded statuses, the
 * last evaluated script and the video views' layout params. FreshApp clears PlayerManager's static
 * state before each test's app starts, and the Tracks shadow gives every player one video and two
 * audio tracks.
 */
package com.qualevel.stbemu.player;

import android.content.Intent;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.qualevel.stbemu.App;
import com.qualevel.stbemu.Host;
import com.qualevel.stbemu.activities.MainActivity;
import com.qualevel.stbemu.actions2.SettingsManager;
import com.qualevel.stbemu.callbacks.model.Player;
import com.qualevel.stbemu.callbacks.model.Playlist;
import com.qualevel.stbemu.database.Profile;
import com.qualevel.stbemu.gui.fragments.BaseFragment;
import com.qualevel.stbemu.jsbridge.StbJavascriptApi;
import com.tvge.iptvstore.com.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Streams played through the players the profile, the channel or the menu chose, as the app wires them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-mdpi", shadows = PlayerTest.Tracks.class, application = PlayerTest.FreshApp.class)
public class PlayerTest {
    static final String URL = "http://127.0.0.1:9/live.ts";
    /** Status codes that reached PlayerManager.observeStatus(); negative: marked handled, the page ignores them. */
    final List<Integer> statuses = new ArrayList<>();
    /**
     * Filled by the create listener in start; the last element is the newest MediaPlayer, on which
     * tests fire errors or size changes.
     */
    final List<MediaPlayer> created = new ArrayList<>();
    ActivityController<MainActivity> controller;
    MainActivity activity;
    WebView page;
    PlayerManager manager;
    c.b.b.b_2 subscription;
    /**
     * The media info provider reads this field on each lookup, so a change applies to the next
     * stream. Tests set -1 before streams they then fail by hand through the error listener.
     */
    int prepareDelayMs;

    /** The manifest's App, with the process-wide PlayerManager built anew for this test's app. */
    public static class FreshApp extends App {
        /**
         * Both static fields are cleared before super.onCreate, so nothing from an earlier test's
         * app is reused when this app starts.
         */
        @Override public void onCreate() {
            ReflectionHelpers.setStaticField(PlayerManager.class, "instance", null);
            ReflectionHelpers.setStaticField(PlayerManager.class, "currentPlayer", null);
            super.onCreate();
        }
    }

    /** Video, English and Russian audio; the second track is selected at first. */
    @Implements(MediaPlayer.class)
    public static class Tracks extends ShadowMediaPlayer {
        /**
         * An index into getTrackInfo; 1 is the "eng" track, which is why the audio menu shows it
         * checked at first.
         */
        int audio = 1;

        /**
         * TrackInfo is built through its (int, MediaFormat) constructor by reflection, with only
         * the language key set.
         */
        static MediaPlayer.TrackInfo track(int type, String language) {
            MediaFormat format = new MediaFormat();
            format.setString(MediaFormat.KEY_LANGUAGE, language);
            return ReflectionHelpers.callConstructor(MediaPlayer.TrackInfo.class,
                    ClassParameter.from(int.class, type), ClassParameter.from(MediaFormat.class, format));
        }

        @Implementation protected MediaPlayer.TrackInfo[] getTrackInfo() {
            // Type 1 is video and type 2 is audio in MediaPlayer.TrackInfo, so only the last two
            // entries are audio tracks.
            return new MediaPlayer.TrackInfo[] {track(1, "und"), track(2, "eng"), track(2, "rus")};
        }

        @Implementation protected void selectTrack(int index) { audio = index; }

        /**
         * Only audio has a selected track; any other type gives -1.
         */
        @Implementation protected int getSelectedTrack(int type) { return type == 2 ? audio : -1; }
    }

    @After public void tearDown() {
        if (subscription != null) subscription.a();
        Host.stop();
    }

    void start(String player, boolean perChannel) {
        Profile profile = Host.prepare("http://127.0.0.1:9/c/index.html");
        profile.setMediaPlayer(player);
        profile.setMediaPlayerPerChannel(perChannel);
        Host.db().update(profile);
        // Every data source gets media info, so any URL prepares with the delay then in
        // prepareDelayMs.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, prepareDelayMs));
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> created.add(mp));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        page = Host.findWebView(activity.getWindow().getDecorView());
        manager = PlayerManager.getInstance();
        // Each status is stored as its priority, negated when isEnabled() is true.
        subscription = manager.observeStatus().f(t -> statuses.add(t.isEnabled() ? -t.getPriority() : t.getPriority()));
    }

    /**
     * The main looper is idled three times, since tasks run in one pass can post further ones.
     */
    static void idle() {
        for (int i = 0; i < 3; i++) ShadowLooper.idleMainLooper();
    }

    StbJavascriptApi stb() {
        return (StbJavascriptApi) shadowOf(page).getJavascriptInterface("gSTB");
    }

    void play(String url) {
        // Cleared before each play so assertions see only the statuses of this stream.
        statuses.clear();
        stb().Play("auto " + url);
        idle();
    }

    Player current() {
        return manager.getCurrent();
    }

    /** Opens a submenu of the toolbar menu as the menu does, through its action provider. */
    Menu menu(int id) {
        // The toolbar belongs to the fragment in screen_buttons_fragment. Its action provider,
        // when present, fills the submenu before it is returned.
        BaseFragment buttons = (BaseFragment) activity.getSupportFragmentManager().findFragmentById(R.id.screen_buttons_fragment);
        MenuItem item = buttons.getToolbar().getMenu().findItem(id);
        if (MenuItemCompat.getActionProvider(item) != null) MenuItemCompat.getActionProvider(item).onPrepareSubMenu(item.getSubMenu());
        return item.getSubMenu();
    }

    static MenuItem item(Menu menu, String title) {
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().toString().contains(title)) return menu.getItem(i);
        }
        // Matches the first item whose title contains the text; no match fails the test.
        throw new AssertionError(title + " not in the menu");
    }

    static void click(Menu menu, MenuItem item) {
        menu.performIdentifierAction(item.getItemId(), 0);
        idle();
    }

    @Test public void aStreamPlaysThroughTheChosenPlayerAndItsStatusReachesThePage() {
        // Each pass picks a player from the menu and plays a URL made unique by its name. The last
        // two statuses are expected to be 13 then 8, and pausing adds 4.
        start("internal", false);
        assertTrue(current() instanceof MediaPlayerImpl);
        for (String name : new String[] {"Internal", "ExoPlayer", "IjkPlayer"}) {
            Menu players = menu(R.id.menu_select_media_player);
            click(players, item(players, name));
            play(URL + name);
            assertEquals(name, Arrays.asList(13, 8), statuses.subList(statuses.size() - 2, statuses.size()));
            assertTrue(name, current().isPlaying());
            assertTrue(shadowOf(page).getLastEvaluatedJavascript().endsWith("stbEvent.onEvent(4)"));
            stb().Pause();
            idle();
            assertEquals(name, 4, (int) statuses.get(statuses.size() - 1));
            assertFalse(name, current().isPlaying());
        }
        // After the loop the last choice, IjkPlayer, is current, and the saved player setting
        // reads "ijk".
        assertTrue(current() instanceof IjkPlayer);
        assertEquals("ijk", SettingsManager.getInstance().getEpg().getMediaPlayer());
    }

    @Test public void theExternalPlayerGetsTheStreamUnderRequestCode1002() {
        start("external", false);
        play(URL);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1002, started.requestCode);
        assertEquals(Intent.ACTION_VIEW, started.intent.getAction());
        assertEquals(URL, started.intent.getDataString());
        assertEquals("video/*", started.intent.getType());
        assertEquals(Arrays.asList(8), statuses);
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().endsWith("stbEvent.onEvent(4)"));
        // No app plays video: the player stops.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        play(URL + "2");
        assertEquals(5, (int) statuses.get(statuses.size() - 1));
        assertFalse(current().isPlaying());
    }

    @Test public void aStreamStoppedWhenTheAppLeavesPlaysAgainWhenItComesBack() {
        start("internal", false);
        // The resume_playback setting is switched on by reflection before playing.
        ReflectionHelpers.setField(SettingsManager.getInstance().getSettings(), "resume_playback", true);
        play(URL);
        // Pausing the activity stops playback; resuming it and idling starts the same stream
        // again.
        controller.pause();
        assertFalse(current().isPlaying());
        controller.resume();
        idle();
        assertTrue(current().isPlaying());
    }

    @Test public void autoPlayerSwitchesToTheNextPlayerOnErrorOrUnsupportedFormat() {
        start("auto", false);
        // Only the delegate now playing reports: 13 then 8, and no statuses from delegates tried
        // before it.
        play(URL);
        // Only the delegate now playing reports to the page.
        assertEquals(Arrays.asList(13, 8), statuses);
        int[] errors = {MediaPlayer.MEDIA_ERROR_IO, MediaPlayer.MEDIA_ERROR_UNSUPPORTED};
        for (int extra : errors) {
            // A delay of -1 leaves the stream unprepared, so the test fails it itself. The
            // delegate then in use is an ExoPlayer.
            prepareDelayMs = -1;
            play(URL + extra);
            assertTrue(ReflectionHelpers.getField(current(), "player") instanceof ExoPlayer);
            // Reset to 0 so the player the auto player moves to can prepare.
            prepareDelayMs = 0;
            // An IO error moves playback to an IjkPlayer, which plays and reports 8. The error's
            // status is recorded only negated: -6 for the IO error, -15 for the unsupported
            // format.
            shadowOf(created.get(created.size() - 1)).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, extra);
            idle();
            assertTrue(ReflectionHelpers.getField(current(), "player") instanceof IjkPlayer);
            assertTrue(current().isPlaying());
            assertEquals(8, (int) statuses.get(statuses.size() - 1));
            // The error was handled: the page does not see it.
            assertTrue(statuses.toString(), statuses.contains(extra == errors[0] ? -6 : -15));
            assertFalse(statuses.toString(), statuses.contains(6) || statuses.contains(15));
        }
    }

    @Test public void theAudioTrackChosenFromTheMenuIsTheOneThePlayerSelects() {
        start("internal", false);
        play(URL);
        Menu audio = menu(R.id.menu_select_audio_lang);
        // Only the two audio tracks are offered; the video track is not.
        assertEquals(2, audio.size());
        assertTrue(item(audio, "eng").isChecked());
        click(audio, item(audio, "rus"));
        // Choosing "rus" selects track index 2 in the player, and GetAudioPID also returns 2.
        assertEquals(2, current().getSelectedAudioTrack().getId());
        assertEquals(2, stb().GetAudioPID());
        audio = menu(R.id.menu_select_audio_lang);
        click(audio, item(audio, "eng"));
        // No track has the page's first language: a track in its second one is selected.
        stb().SetAudioLangs("fra", "rus");
        assertEquals(2, stb().GetAudioPID());
    }

    @Test public void anAspectRatioChoiceAndTheVideoWindowChangeTheVideoRect() {
        start("internal", false);
        play(URL);
        MediaPlayer mp = created.get(created.size() - 1);
        ((MediaPlayer.OnVideoSizeChangedListener) ReflectionHelpers.getField(mp, "mOnVideoSizeChangedListener"))
                .onVideoSizeChanged(mp, 1280, 720);
        idle();
        View surface = activity.findViewById(R.id.video_surface);
        assertRect(surface, 1280, 720, 0, 0);
        Menu ratio = menu(R.id.btn_stb_aspect_ratio);
        // At 4:3 the width becomes 720 * 4 / 3 = 960, centered at (1280 - 960) / 2 = 160. The
        // aspect ratio setting is stored as 5.
        click(ratio, ratio.findItem(R.id.btn_aspect_ratio_4_3));
        assertRect(surface, 960, 720, 160, 0);
        assertEquals(5, SettingsManager.getInstance().getSettings().getAspectRatio());
        // The page's video window, in a 1920x1080 frame: the top right quarter.
        stb().SetViewport(960, 540, 960, 0);
        idle();
        assertRect((View) surface.getParent(), 640, 360, 640, 0);
        assertRect(surface, 480, 360, 80, 0);
        // SetPIG with 1 gives the video container the full 1280x720 again.
        stb().SetPIG(1, 0, 0, 0);
        idle();
        assertRect((View) surface.getParent(), 1280, 720, 0, 0);
    }

    @Test public void autoPlayerTellsThePageWhenNoPlayerOpensTheStream() {
        start("auto", false);
        // With every stream left unprepared, two errors are fired, one on each newest created
        // player.
        prepareDelayMs = -1;
        play(URL);
        for (int tries = 0; tries < 2; tries++) {
            shadowOf(created.get(created.size() - 1)).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            idle();
        }
        // Status 14 tells the page; the channel is not prepared (13) again.
        assertTrue(statuses.toString(), statuses.contains(14));
        // After status 14, no 13 follows: the auto player gives up instead of preparing the
        // channel again.
        assertFalse(statuses.toString(), statuses.subList(statuses.indexOf(14), statuses.size()).contains(13));
        assertFalse(current().isPlaying());
    }

    static void assertRect(View view, int width, int height, int left, int top) {
        // The four values are compared as one list, so a failure shows width, height and both
        // margins together.
        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) view.getLayoutParams();
        assertEquals(Arrays.asList(width, height, left, top), Arrays.asList(p.width, p.height, p.leftMargin, p.topMargin));
    }

    @Test public void aChannelKeepsThePlayerChosenForIt() {
        // Per-channel player choice is on. The menu choice below is kept for channel 1 alone:
        // channel 2 gets the profile's internal player, and the saved setting stays "internal".
        start("internal", true);
        Playlist playlist = manager.playlist;
        playlist.addItem(1, "one", null);
        playlist.addItem(2, "two", null);
        playlist.setCurrentId(1);
        Menu players = menu(R.id.menu_select_media_player);
        click(players, item(players, "IjkPlayer"));
        assertTrue(current() instanceof IjkPlayer);
        playlist.setCurrentId(2);
        assertTrue(current() instanceof MediaPlayerImpl);
        playlist.setCurrentId(1);
        assertTrue(current() instanceof IjkPlayer);
        assertEquals("internal", SettingsManager.getInstance().getEpg().getMediaPlayer());
    }
}
