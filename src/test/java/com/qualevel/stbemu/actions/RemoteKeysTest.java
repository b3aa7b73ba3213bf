/*
 * Robolectric tests of remote-control keys. Keys given to the portal web view either reach the
 * page as script or run an app action. The keymap screens add, edit, reset and delete key entries
 * stored in the database. The static helpers build key events, drive the edit screen
 * (NewKeymapActivity) opened from the list screen (KeymapActivity), and count a remote's stored
 * keys. Each test reads as a run of screen actions followed by database checks.
 */
package com.qualevel.stbemu.actions;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.Spinner;
import android.webkit.WebView;

import com.qualevel.stbemu.Host;
import com.qualevel.stbemu.activities.KeymapActivity;
import com.qualevel.stbemu.activities.MainActivity;
import com.qualevel.stbemu.activities.NewKeymapActivity;
import com.qualevel.stbemu.database.DBRcKeyDao;
import com.qualevel.stbemu.database.DBRemoteControlDao;
import com.qualevel.stbemu.database.RemoteControl;
import com.qualevel.stbemu.database.RemoteKeyEntry;
import com.qualevel.stbemu.gui.activities.ActionItem;
import com.qualevel.stbemu.gui.activities.ListItem;
import com.qualevel.stbemu.scripting.KeyEventData;
import com.tvge.iptvstore.com.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RemoteKeysTest {
    /**
     * RxJava scheduler handlers are global, so they are reset after every test together with
     * Host.stop. This keeps the trampoline override from reaching other tests.
     */
    @After public void tearDown() { RxJavaPlugins.reset(); Host.stop(); }

    /**
     * Builds an event whose down time and event time are both now, with no meta state and device
     * id -1. FLAG_FROM_SYSTEM is always ORed onto the caller's flags; for example, FLAG_LONG_PRESS
     * becomes FLAG_LONG_PRESS | FLAG_FROM_SYSTEM.
     */
    static KeyEvent key(int action, int code, int repeat, int flags) {
        long now = SystemClock.uptimeMillis();
        return new KeyEvent(now, now, action, code, repeat, 0, -1, 0, flags | KeyEvent.FLAG_FROM_SYSTEM);
    }

    @Test(timeout = 120000) public void mappedKeysReachThePageOrRunTheirAppAction() {
        Host.prepare("http://127.0.0.1:9/c/index.html");
        // the key maps fill on Rx schedulers: run them in place
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Start-up must already have created the remote named -predefined- whose mappings the key
        // checks below depend on.
        assertNotNull(Host.db().findWhere(RemoteControl.class, DBRemoteControlDao.Properties.Name.eq("-predefined-")));

        WebView page = Host.findWebView(main.getWindow().getDecorView()); // the platform hands keys to its onKey* methods
        // Each onKey call must return true, meaning the web view treated the key as handled.
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_ENTER, key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER, 0, 0)));
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(page).getLastEvaluatedJavascript()); // ENTER also has a long-press action: sent on release
        assertTrue(page.onKeyUp(KeyEvent.KEYCODE_ENTER, key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER, 0, 0)));
        ShadowLooper.idleMainLooper();
        // The evaluated script must contain KeyEventData(13, 13) in its toString form.
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains(new KeyEventData(13, 13).toString()));

        // The long press is built as the platform delivers it: repeat count 1 with FLAG_LONG_PRESS
        // set.
        assertTrue(page.onKeyLongPress(KeyEvent.KEYCODE_BACK, key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 1, KeyEvent.FLAG_LONG_PRESS)));
        ShadowLooper.idleMainLooper();
        assertTrue(main.isFinishing()); // long BACK: APP_ACTION_APP_EXIT
    }

    /**
     * Builds and sets up the edit screen from the given intent, then drains the main looper so its
     * posted work is done before the caller inspects it.
     */
    static NewKeymapActivity keyScreen(Intent intent) {
        NewKeymapActivity a = Robolectric.buildActivity(NewKeymapActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    /**
     * Walks every spinner entry and selects each one whose ActionItem name matches. If several
     * match, the last one wins; if none match, the selection stays as it was.
     */
    static void choose(NewKeymapActivity a, String action) {
        Spinner s = a.findViewById(R.id.action_list);
        for (int i = 0; i < s.getCount(); i++) if (((ActionItem) s.getItemAtPosition(i)).getName().equals(action)) s.setSelection(i);
        ShadowLooper.idleMainLooper();
    }

    static String chosen(NewKeymapActivity a) { return ((ActionItem) ((Spinner) a.findViewById(R.id.action_list)).getSelectedItem()).getName(); }

    /**
     * Clicks the list's add button, opens the edit screen it started, records the key through
     * onKeyUp, picks the action and saves. The screen is returned so the caller can check a
     * refusal dialog.
     */
    static NewKeymapActivity addKey(KeymapActivity list, int code, String action) {
        list.findViewById(R.id.add_key_to_keymap).performClick();
        NewKeymapActivity a = keyScreen(shadowOf(list).getNextStartedActivity());
        a.onKeyUp(code, key(KeyEvent.ACTION_UP, code, 0, 0));
        choose(a, action);
        a.findViewById(R.id.save_key_btn).performClick();
        ShadowLooper.idleMainLooper();
        return a;
    }

    /**
     * Counts the stored key entries of remote rc by matching the RemoteControlId column.
     */
    static int keys(long rc) { return Host.db().query(RemoteKeyEntry.class, DBRcKeyDao.Properties.RemoteControlId.eq(rc)).size(); }

    @Test public void remoteControlsAndTheirKeysAreCreatedListedEditedResetAndDeleted() {
        // The controller is kept so the list screen can later be paused and resumed, as happens
        // when coming back from the edit screen.
        ActivityController<KeymapActivity> screen = Robolectric.buildActivity(KeymapActivity.class).setup();
        KeymapActivity list = screen.get();
        addKey(list, KeyEvent.KEYCODE_F10, "BTN_RED");
        addKey(list, KeyEvent.KEYCODE_F11, "BTN_GREEN");
        // Keys added from this screen are stored under the remote named - unknown device -.
        RemoteControl rc = Host.db().findWhere(RemoteControl.class, DBRemoteControlDao.Properties.Name.eq("- unknown device -"));
        assertEquals(2, keys(rc.getId()));
        NewKeymapActivity again = addKey(list, KeyEvent.KEYCODE_F10, "BTN_BLUE"); // the same key again: refused
        assertEquals(2, keys(rc.getId()));
        // A refused save shows an alert whose message is the keymap_entry_not_saved_already_exists
        // string, and the key count stays at 2.
        assertEquals(again.getString(R.string.keymap_entry_not_saved_already_exists), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        screen.pause().resume(); // back on the list
        ListView rows = list.findViewById(R.id.keymap_list);
        assertEquals(3, rows.getAdapter().getCount()); // the remote and its two keys
        // Row 0 is the remote itself, so row 1 is the first key, BTN_RED on F10. Its id is kept
        // for the raw query below.
        ListItem red = (ListItem) rows.getAdapter().getItem(1);
        shadowOf(rows).performItemClick(1);
        NewKeymapActivity edit = keyScreen(shadowOf(list).getNextStartedActivity());
        assertEquals("BTN_RED", chosen(edit));
        choose(edit, "BTN_YELLOW");
        // Reset brings the spinner back to the stored BTN_RED and drops the unsaved BTN_YELLOW
        // choice.
        edit.findViewById(R.id.reset_btn).performClick();
        assertEquals("BTN_RED", chosen(edit));
        choose(edit, "BTN_YELLOW");
        edit.findViewById(R.id.save_key_btn).performClick();
        // Reads the ACTION column of rc_keys straight from SQLite by that row's id.
        try (Cursor c = Host.db().getDatabase().rawQuery("SELECT ACTION FROM rc_keys WHERE _id = ?", new String[] {String.valueOf(red.getId())})) {
            assertTrue(c.moveToFirst() && "BTN_YELLOW".equals(c.getString(0)));
        }
        shadowOf(rows).performItemClick(1);
        NewKeymapActivity clash = keyScreen(shadowOf(list).getNextStartedActivity());
        // Giving the F10 row the F11 key would leave the remote with two F11 entries, so the save
        // must be refused.
        clash.onKeyUp(KeyEvent.KEYCODE_F11, key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_F11, 0, 0)); // the green key: refused
        clash.findViewById(R.id.save_key_btn).performClick();
        assertEquals(2, keys(rc.getId()));
        assertEquals(clash.getString(R.string.keymap_entry_not_saved_already_exists), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        shadowOf(rows).performItemClick(1);
        NewKeymapActivity delete = keyScreen(shadowOf(list).getNextStartedActivity());
        // Delete asks first. Only the dialog's positive button removes the row, which leaves the
        // remote with one key and finishes the edit screen.
        delete.findViewById(R.id.delete_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, keys(rc.getId()));
        assertTrue(delete.isFinishing());
    }
}
