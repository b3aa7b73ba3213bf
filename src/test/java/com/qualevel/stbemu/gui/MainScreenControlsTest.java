/*
 * Robolectric tests of MainActivity's controls: the toolbar options menu, the drawer rows, the
 * on-screen buttons, the touch control and the timed hiding of controls. Before each test, PORTAL
 * goes to Host.prepare, the activity is built, its main looper is drained and the toolbar menu is
 * kept in menu. tearDown calls Host.stop. Results are read from the database, from started
 * intents, and from the portal web view through portal.
 */
package com.qualevel.stbemu.gui;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.SystemClock;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.SubMenu;
import android.view.View;
import android.widget.ListView;

import com.qualevel.stbemu.Host;
import com.qualevel.stbemu.actions2.SettingsManager;
import com.qualevel.stbemu.activities.AppSettings;
import com.qualevel.stbemu.activities.KeymapActivity;
import com.qualevel.stbemu.activities.MainActivity;
import com.qualevel.stbemu.database.Profile;
import com.qualevel.stbemu.gui.masters.SelectIptvProviderActivity;
import com.qualevel.stbemu.prefs.fragments.CommonSettingsFragment;
import com.qualevel.stbemu.prefs.fragments.ProfileSettingsFragment;
import com.tvge.iptvstore.com.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import static android.preference.PreferenceActivity.EXTRA_SHOW_FRAGMENT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The controls of the main screen, used on MainActivity as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenControlsTest {
    private static final String PORTAL = "http://127.0.0.1:9/a/c/index.html", OTHER = "http://127.0.0.1:9/b/c/index.html";
    private MainActivity activity;
    private Menu menu;

    @Before public void start() {
        Host.prepare(PORTAL);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        menu = ((Toolbar) activity.findViewById(R.id.toolbar_container).findViewById(R.id.toolbar)).getMenu();
    }

    @After public void tearDown() { Host.stop(); }

    /**
     * Runs the menu item's action to open its sub-menu, then returns that sub-menu for checks.
     */
    private SubMenu open(int id) {
        menu.performIdentifierAction(id, 0);
        return menu.findItem(id).getSubMenu();
    }

    /** Chooses a sub-menu item; the items must have their own ids. */
    private static void choose(SubMenu subMenu, int index) {
        // Items are chosen by id, so if the first two items shared an id, index 1 could not be
        // told apart from index 0.
        assertNotEquals(subMenu.getItem(0).getItemId(), subMenu.getItem(1).getItemId());
        subMenu.performIdentifierAction(subMenu.getItem(index).getItemId(), 0);
        ShadowLooper.idleMainLooper();
    }

    /** The portal web view now on screen (a reload makes a new one). */
    private ShadowWebView portal() {
        // Drains the looper first so a pending reload has put its new web view on screen before
        // the lookup.
        ShadowLooper.idleMainLooper();
        return shadowOf(Host.findWebView(activity.getWindow().getDecorView()));
    }

    @Test public void optionsMenuSwitchesProfileAndAspectRatio() {
        Profile other = SettingsManager.getInstance().createProfile("Zeta");
        other.setPortalUrl(OTHER);
        // Saving the second profile makes the profile sub-menu list two entries, with the active
        // one checked first.
        Host.db().save(other);

        SubMenu profiles = open(R.id.menu_select_profile);
        assertEquals(2, profiles.size());
        assertTrue(profiles.getItem(0).isChecked());
        choose(profiles, 1);
        assertEquals(other.getId(), SettingsManager.getInstance().getSettings().getActiveProfileId());
        assertEquals(OTHER, portal().getLastLoadedUrl());
        assertTrue(open(R.id.menu_select_profile).getItem(1).isChecked());

        // Choosing 16:9 must store aspect_ratio 4 in the settings table and leave that item
        // checked with auto unchecked.
        assertTrue(menu.performIdentifierAction(R.id.btn_aspect_ratio_16_9, 0));
        assertEquals(4, DatabaseUtils.longForQuery(Host.db().getDatabase(), "SELECT aspect_ratio FROM settings", null));
        SubMenu ratios = open(R.id.btn_stb_aspect_ratio);
        assertTrue(ratios.findItem(R.id.btn_aspect_ratio_16_9).isChecked());
        assertFalse(ratios.findItem(R.id.btn_aspect_ratio_auto).isChecked());
    }

    @Test public void drawerRowsOpenTheirScreens() {
        ListView rows = activity.findViewById(R.id.drawer_list);
        // Drawer rows by position. The null at row 2 means that row starts no activity. The first
        // two rows open AppSettings with the fragment named in EXTRA_SHOW_FRAGMENT.
        Class<?>[] screens = {AppSettings.class, AppSettings.class, null, KeymapActivity.class, SelectIptvProviderActivity.class};
        Class<?>[] fragments = {ProfileSettingsFragment.class, CommonSettingsFragment.class};
        Profile profile = SettingsManager.getInstance().getEpg();
        // The portal URL is changed only in the database. The final check shows the page has
        // loaded OTHER once the rows have been used.
        profile.setPortalUrl(OTHER);
        Host.db().update(profile);
        for (int i = 0; i < screens.length; i++) {
            // Each row view is built from the adapter and clicked directly, not through the list's
            // item-click path.
            rows.getAdapter().getView(i, null, rows).performClick();
            ShadowLooper.idleMainLooper();
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (screens[i] == null) {
                assertNull(started);
            } else {
                assertEquals(screens[i].getName(), started.getComponent().getClassName());
            }
            if (i < 2) assertEquals(fragments[i].getName(), started.getStringExtra(EXTRA_SHOW_FRAGMENT));
        }
        assertEquals(OTHER, portal().getLastLoadedUrl());
    }

    @Test public void screenButtonsAndTouchControlSendKeysToThePortal() {
        activity.findViewById(R.id.btn_ok).performClick();
        // The OK button must send keyCode 13 to the page.
        assertTrue(portal().getLastEvaluatedJavascript().contains("\"keyCode\":13,"));

        activity.findViewById(R.id.screen_buttons_fragment).findViewById(R.id.switch_to_touch).performClick();
        View touch = activity.findViewById(R.id.touch_control_fragment);
        assertEquals(View.VISIBLE, touch.getVisibility());
        // A swipe at y 200: down at x 300, then a move and an up at x 140.
        long t = SystemClock.uptimeMillis();
        for (float[] p : new float[][] {{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 140}, {MotionEvent.ACTION_UP, 140}}) {
            // Arguments evaluate left to right, so downTime is the old t and eventTime is t plus
            // 20. The first event gets t and t+20, the next t+20 and t+40.
            touch.dispatchTouchEvent(MotionEvent.obtain(t, t += 20, (int) p[0], 200, p[1], 0));
        }
        assertTrue(portal().getLastEvaluatedJavascript().contains("\"keyCode\":38,"));
    }

    @Test(timeout = 10000) public void controlsHideAfterTheirTime() throws Exception {
        View buttons = activity.findViewById(R.id.screen_buttons);
        // Shows the controls for 300 ms. The loop then sleeps in 50 ms steps, draining the looper
        // each time, for at most 100 rounds, about 5 seconds, until they turn invisible.
        GuiManager.getInstance().showControlsFor(300);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, buttons.getVisibility());
        for (int i = 0; i < 100 && buttons.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(View.INVISIBLE, buttons.getVisibility());
    }
}
