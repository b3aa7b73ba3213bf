/*
 * Drives the settings screens the way a user would, then checks the results in the SQLite tables
 * rather than in cached objects. Each test starts with Host.prepare, whose profile is kept as the
 * active one, and ends with Host.stop. The helpers chain together: open launches AppSettings with
 * either its header list or one fragment, fragment pulls that fragment out, click opens a
 * DialogPreference's dialog, and type and pick fill in and confirm that dialog, after which col
 * reads the stored column back. The last test leaves settings for MainActivity, checking that
 * starting it for a chosen profile loads that profile's portal and records the profile as active.
 */
package com.qualevel.stbemu.prefs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.DialogPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.widget.ListView;
import android.widget.TimePicker;

import com.qualevel.stbemu.Host;
import com.qualevel.stbemu.activities.AppSettings;
import com.qualevel.stbemu.activities.KeymapActivity;
import com.qualevel.stbemu.activities.MainActivity;
import com.qualevel.stbemu.activities.TimePreference;
import com.qualevel.stbemu.database.Profile;
import com.qualevel.stbemu.prefs.fragments.CommonSettingsFragment;
import com.qualevel.stbemu.prefs.fragments.ProfileSettingsFragment;
import com.qualevel.stbemu.prefs.fragments.ProfilesFragment;
import com.qualevel.stbemu.prefs.fragments.UpdateSettingsFragment;
import com.qualevel.stbemu.prefs.profiles.ProfileItem;
import com.tvge.iptvstore.com.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    /**
     * Profile returned by Host.prepare; the tests use its id as the one profile row that exists
     * before they run, so any added profile must get a different id.
     */
    Profile active;

    /**
     * Each test gets a freshly prepared host, and tearDown stops it so no state carries into the
     * next test.
     */
    @Before public void setUp() { active = Host.prepare("http://127.0.0.1:9/a/c/index.html"); }
    @After public void tearDown() { Host.stop(); }

    /** AppSettings as the app starts it: the headers, or one fragment (with its arguments). */
    static AppSettings open(Class<?> fragment, Bundle args) {
        // With no fragment class the intent has no extras and AppSettings shows its header list;
        // otherwise the three extras name the fragment, pass its arguments and hide the headers.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppSettings.class);
        if (fragment != null) intent.putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT, fragment.getName())
                .putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT_ARGUMENTS, args).putExtra(PreferenceActivity.EXTRA_NO_HEADERS, true);
        // setup runs the activity through create, start and resume; idling the main looper
        // afterwards lets posted work such as fragment transactions finish before the caller
        // inspects the screen.
        AppSettings a = Robolectric.buildActivity(AppSettings.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    /**
     * Only valid in the single-fragment mode from open, where the shown fragment is the first one
     * the manager lists.
     */
    static PreferenceFragment fragment(AppSettings a) { return (PreferenceFragment) a.getFragmentManager().getFragments().get(0); }

    /** Clicks the preference as the user does and returns the dialog it opens. */
    static AlertDialog click(DialogPreference p) {
        // Passing a null PreferenceScreen goes straight to the preference's own click handling,
        // which opens its dialog; the dialog is then taken as the most recent one, so a later
        // dialog would replace it.
        p.performClick((PreferenceScreen) null);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void ok(AlertDialog d) {
        // Pressing the positive button is what makes a DialogPreference commit its value, and
        // idling lets any posted storage work run before the caller asserts.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    static void type(PreferenceFragment f, String key, String text) {
        EditTextPreference p = (EditTextPreference) f.findPreference(key);
        AlertDialog d = click(p);
        // The text is set only once the dialog is open, so it is in the edit field that OK
        // commits.
        p.getEditText().setText(text);
        ok(d);
    }

    static void pick(PreferenceFragment f, String key, int index) {
        AlertDialog d = click((ListPreference) f.findPreference(key));
        // clickOnItem selects the entry at that index, which the ListPreference takes as its new
        // value.
        shadowOf(d).clickOnItem(index);
        d.dismiss(); // the pick posts the dismissal on the dialog's window
        ShadowLooper.idleMainLooper();
    }

    /** The column as stored in the database (not the cached entity). */
    static String col(String table, String column, long id) {
        // Table and column names are joined into the SQL because they cannot be bound parameters;
        // only the id is bound. When no row has that id the cursor is empty and null is returned,
        // and try-with-resources closes the cursor either way.
        try (Cursor c = Host.db().getDatabase().rawQuery("SELECT " + column + " FROM " + table + " WHERE _id = ?", new String[] {String.valueOf(id)})) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    @Test public void headersAndProfilesAreCreatedListedAndDeleted() {
        AppSettings headers = open(null, null);
        List<Long> ids = new ArrayList<>();
        // Header ids are collected in list order, so indexOf later turns an id into its row
        // position.
        for (int i = 0; i < headers.getListAdapter().getCount(); i++) ids.add(((PreferenceActivity.Header) headers.getListAdapter().getItem(i)).id);
        // Profiles, common and about must be listed, while the donate and IPTV provider headers
        // must not be.
        assertTrue(ids.contains((long) R.id.pref_header_profiles) && ids.contains((long) R.id.pref_header_common) && ids.contains((long) R.id.pref_header_about));
        assertFalse(ids.contains((long) R.id.pref_header_donate) || ids.contains((long) R.id.pref_header_iptv_providers));
        // The hotkeys row shows no fragment; it starts KeymapActivity, which the shadow records as
        // the next started activity.
        shadowOf(headers.getListView()).performItemClick(ids.indexOf((long) R.id.pref_header_hotkeys));
        assertEquals(KeymapActivity.class.getName(), shadowOf(headers).getNextStartedActivity().getComponent().getClassName());

        AppSettings screen = open(ProfilesFragment.class, null);
        ListView list = screen.findViewById(R.id.stb_profile_list);
        // Adding a profile both inserts a row and opens its editor, so the editor's fragment
        // arguments carry the new row's id.
        screen.findViewById(R.id.btn_add_profile).performClick();
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProfileSettingsFragment.class.getName(), edit.getStringExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT));
        long id = edit.getBundleExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT_ARGUMENTS).getLong("extra_profile_id");
        assertNotEquals((long) active.getId(), id);
        assertNotNull(col("profiles", "NAME", id));
        // Two rows: the prepared active profile plus the new one.
        assertEquals(2, list.getAdapter().getCount());

        // The new profile's position in the list is not fixed, so its row is found by id; with
        // exactly two rows, it is 0 if row 0 matches and 1 otherwise.
        int row = ((ProfileItem) list.getAdapter().getItem(0)).getId() == id ? 0 : 1;
        // getView builds a fresh view for that row, and its remove button asks for confirmation in
        // a dialog.
        list.getAdapter().getView(row, null, list).findViewById(R.id.stb_rem_btn).performClick();
        ok((AlertDialog) ShadowDialog.getLatestDialog());
        // Once confirmed, the row is gone from the table (col returns null) and the list is back
        // to the active profile alone.
        assertNull(col("profiles", "NAME", id));
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test public void profileScreenStoresItsValuesInTheProfileRow() {
        Bundle args = new Bundle();
        long id = active.getId();
        args.putLong("extra_profile_id", id);
        PreferenceFragment f = fragment(open(ProfileSettingsFragment.class, args));
        String url = "http://127.0.0.1:9/b/c/index.html";
        // Entering a URL writes it straight into the profile's PORTAL_URL column.
        type(f, "portal_url", url);
        assertEquals(url, col("profiles", "PORTAL_URL", id));
        // A blank entry of two spaces is not stored: the column keeps the previous URL.
        type(f, "portal_url", "  ");
        assertEquals(url, col("profiles", "PORTAL_URL", id));
        type(f, "mac_address", "00:1A:79:00:00:42");
        assertEquals("00:1A:79:00:00:42", col("profiles", "MAC_ADDRESS", id));

        ListPreference model = (ListPreference) f.findPreference("stb_model");
        // Picks whichever of the first two entries is not the current one, so the pick is a real
        // change; for example, current index 0 gives 1 and any other index gives 0.
        int other = model.findIndexOfValue(model.getValue()) == 0 ? 1 : 0;
        pick(f, "stb_model", other);
        assertEquals(model.getEntryValues()[other].toString(), col("profiles", "STB_MODEL", id));
        // Each of these list keys is stored in the column named by the key in upper case, e.g.
        // display_resolution lands in DISPLAY_RESOLUTION.
        for (String key : new String[]{"firmware", "user_agent", "display_resolution", "media_player"}) {
            ListPreference p = (ListPreference) f.findPreference(key);
            // The last entry of each list is picked, and the key is passed as the assertion
            // message so a failure names the preference.
            int last = p.getEntryValues().length - 1;
            pick(f, key, last);
            assertEquals(key, p.getEntryValues()[last].toString(), col("profiles", key.toUpperCase(), id));
        }
    }

    @Test public void commonAndUpdateSettingsLandInTheirRows() {
        PreferenceFragment common = fragment(open(CommonSettingsFragment.class, null));
        // Picks the entry whose value is "1" wherever it sits in the list, then reads it back from
        // the settings row with id 1.
        pick(common, "keyboard_type", ((ListPreference) common.findPreference("keyboard_type")).findIndexOfValue("1"));
        assertEquals("1", col("settings", "KEYBOARD_TYPE", 1));
        // With that keyboard type chosen, the keyboard languages preference is enabled.
        assertTrue(common.findPreference("keyboard_languages").isEnabled());

        AppSettings screen = open(UpdateSettingsFragment.class, null);
        // the fragment takes its "time_to_install" off the screen: the same preference put back
        TimePreference time = new TimePreference(screen, null);
        time.setKey("time_to_install");
        fragment(screen).getPreferenceScreen().addPreference(time);
        // Opening the preference shows a dialog whose view is the TimePicker.
        AlertDialog d = click(time);
        TimePicker picker = (TimePicker) shadowOf(d).getView();
        // Before any change the picker opens at hour 3.
        assertEquals(3, (int) picker.getCurrentHour());
        picker.setCurrentHour(7);
        picker.setCurrentMinute(5);
        ok(d);
        // 7 hours and 5 minutes are stored zero-padded as "07:05" in the update_settings row with
        // id 1, and the preference shows the same text as its summary.
        assertEquals("07:05", col("update_settings", "TIME_TO_INSTALL", 1));
        assertEquals("07:05", time.getSummary());
    }

    @Test(timeout = 120000) public void selectingAnotherProfileLoadsItsPortal() {
        Profile second = new Profile();
        second.setName("second");
        second.setPortalUrl("http://127.0.0.1:9/second/c/index.html");
        // The profile is saved first so that it has an id to pass to MainActivity.
        Host.db().save(second);
        // The "profile-id" extra asks MainActivity to open this profile rather than the one
        // Host.prepare made active.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("profile-id", second.getId())).setup().get();
        ShadowLooper.idleMainLooper();
        // The page's last loaded URL must be the second profile's portal, and the settings row
        // must now name that profile as the active one.
        assertEquals(second.getPortalUrl(), shadowOf(Host.findWebView(main.getWindow().getDecorView())).getLastLoadedUrl());
        assertEquals(String.valueOf(second.getId()), col("settings", "ACTIVE_PROFILE_ID", 1));
    }
}
