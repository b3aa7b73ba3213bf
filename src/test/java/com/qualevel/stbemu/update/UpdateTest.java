/*
 * Runs the app's update check against a MockWebServer whose dispatcher routes by path: the check
 * call returns whatever the test has put in check, the get-update-url call returns a link back to
 * /apk, and /apk returns apk. setUp points the app at the server through the stbemu.server_url
 * system property, prepares the host, saves a schedule row and places the Download folder under
 * external storage. Tests launch MainActivity, then use waitFor, which keeps pumping the main
 * looper, to wait for dialogs, toasts or started activities, and drive the side menu through
 * clickDrawer.
 */
package com.qualevel.stbemu.update;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.qualevel.stbemu.Host;
import com.qualevel.stbemu.activities.MainActivity;
import com.qualevel.stbemu.activities.UpdatesInfoActivity;
import com.qualevel.stbemu.database.DbSchedule;
import com.tvge.iptvstore.com.R;

import org.apache.commons.io.IOUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Update check against a version server on this machine: dialog, list, hide, install, no update, errors. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    /**
     * This entry's ver equals the ver parameter the dispatcher expects in the check URL, and it
     * appears in every reply.
     */
    static final String OLD = "{\"name\":\"1.9.2\",\"flavor\":\"com.qualevel.stb.emu.free\",\"hash\":\"h2\",\"ver\":10090302,\"size\":5,\"platforms\":[\"armeabi-v7a\"]}";
    static String list(String news) {
        // Only 1.9.4 carries news, with its English text set to the argument, so changing the
        // argument shows which reply the displayed notes came from.
        return "{\"data\":[{\"name\":\"1.9.3\",\"flavor\":\"com.qualevel.stb.emu.free\",\"hash\":\"h3\",\"ver\":10090303,\"size\":5,\"platforms\":[\"armeabi-v7a\"]},"
            + "{\"name\":\"1.9.4\",\"flavor\":\"com.qualevel.stb.emu.free\",\"hash\":\"h4\",\"ver\":10090400,\"size\":5,\"platforms\":[\"armeabi-v7a\"],"
            + "\"news\":[{\"lang\":\"ru\",\"text\":\"Novoe\"},{\"lang\":\"en\",\"text\":\"" + news + "\"}]}," + OLD + "]}";
    }
    MockWebServer server = new MockWebServer();
    /**
     * volatile because the dispatcher reads these on the server's thread while the tests replace
     * them.
     */
    volatile MockResponse check;
    volatile MockResponse apk = new MockResponse().setBody("APKDATA");

    @Before public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest r) {
                String p = r.getPath();
                // startsWith lets the check through whatever follows the flavor parameter.
                if (p.startsWith("/api/v1/updates/check?ver=10090302&flavor=com.qualevel.stb.emu.free")) return check;
                // Any hash beginning with "h" gets the same link, pointing at /apk on this server.
                if (p.startsWith("/api/v1/updates/get-update-url?hash=h")) return new MockResponse().setBody("{\"data\":{\"url\":\"" + server.url("/apk") + "\"}}");
                if (p.equals("/apk")) return apk;
                // Any other path gets 404.
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        // Points the app's update requests at this server.
        System.setProperty("stbemu.server_url", server.url("/").toString());
        Host.prepare("http://127.0.0.1:9/c/");
        // Saves schedule row 1 with install time "03:00".
        Host.db().update(new DbSchedule(1L, true, 0L, 0L, false, false, "1:2:3:4:5:6:7", "03:00"));
        // Device layout: Download lies under the external storage root (Robolectric keeps them apart).
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();
    }

    /**
     * Resets any RxJava error handler a test set, then stops the host and the server.
     */
    @After public void tearDown() throws Exception { RxJavaPlugins.reset(); Host.stop(); server.shutdown(); }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 400 tries of 25 ms, about 10 seconds; each try idles the main looper so results
        // posted from background threads are delivered.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) { Thread.sleep(25); ShadowLooper.idleMainLooper(); }
        assertTrue(done.getAsBoolean());
    }

    static String message(Dialog d) { return ((TextView) d.findViewById(android.R.id.message)).getText().toString(); }

    static Dialog nextDialog() throws InterruptedException {
        // Waits for a dialog that is showing; callers reset ShadowDialog first so an older dialog
        // does not count.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks the side menu row with the given title, as the user does. */
    public static void clickDrawer(Activity a, int title) {
        ListView list = a.findViewById(R.id.drawer_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built through the adapter and matched by its title text against the
            // string resource.
            View row = list.getAdapter().getView(i, null, list);
            if (((TextView) row.findViewById(R.id.drawer_item_title)).getText().toString().equals(a.getString(title))) { row.performClick(); return; }
        }
        fail("no drawer row " + a.getString(title));
    }

    @Test(timeout = 60000) public void newestVersionIsShownHiddenAndInstalled() throws Exception {
        check = new MockResponse().setBody(list("New stuff"));
        ShadowDialog.reset();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The check at startup offers the newest version, 1.9.4, with its English notes.
        Dialog dialog = nextDialog();
        assertEquals("Version 1.9.4 is available.\n\nNew stuff", message(dialog));

        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // The neutral button hides 1.9.4.
        ShadowLooper.idleMainLooper();
        Host.db().flush(); // what the next check reads is what was stored
        check = new MockResponse().setBody(list("Newer stuff"));
        ShadowDialog.reset();
        clickDrawer(main, R.string.check_updates_title);
        dialog = nextDialog();
        // With 1.9.4 hidden, the manual check offers 1.9.3, which has no news.
        assertEquals("Version 1.9.3 is available.\n\nNo release notes available.", message(dialog));

        UpdatesInfoActivity info = Robolectric.buildActivity(UpdatesInfoActivity.class).setup().get();
        ListView list = info.findViewById(R.id.update_list);
        // Two updates are listed until hidden ones are included, which gives three.
        assertEquals(2, list.getAdapter().getCount());
        ((CheckBox) info.findViewById(R.id.show_ignored_updates_checkBox)).setChecked(true);
        assertEquals(3, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("1.9.4", ((TextView) row.findViewById(R.id.update_item_name)).getText().toString());
        // Row 1 is the hidden 1.9.4, showing the notes from the latest reply.
        assertEquals("What is new:\nNewer stuff", ((TextView) row.findViewById(R.id.app_update_news)).getText().toString());

        Application app = RuntimeEnvironment.getApplication();
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A one-slot array lets the lambda keep the install intent; started activities that are
        // not ACTION_VIEW are skipped.
        Intent[] install = new Intent[1];
        waitFor(() -> {
            Intent i = shadowOf(app).getNextStartedActivity();
            if (i != null && Intent.ACTION_VIEW.equals(i.getAction())) install[0] = i;
            return install[0] != null;
        });
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The APK is saved in Download under the flavor name and handed over through the app's
        // content provider, which serves the bytes fetched from /apk.
        assertEquals("content://com.qualevel.stb.emu.free.provider/external/Download/com.qualevel.stb.emu.free.apk", install[0].getData().toString());
        assertEquals("APKDATA", IOUtils.toString(app.getContentResolver().openInputStream(install[0].getData()), "UTF-8"));
    }

    @Test(timeout = 60000) public void aDownloadCutOffClosesItsDialogAndFailsOnce() throws Exception {
        check = new MockResponse().setBody(list("New stuff"));
        // The server drops the connection partway through the body.
        apk = new MockResponse().setBody("APKDATA").setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY);
        List<Throwable> undelivered = new CopyOnWriteArrayList<>();
        // Errors that reach no subscriber go to this list, and the test expects none.
        RxJavaPlugins.setErrorHandler(undelivered::add);
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        ((AlertDialog) nextDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Dialog progress = nextDialog();
        // The progress dialog must close after the failure.
        waitFor(() -> !progress.isShowing());
        assertEquals(List.of(), undelivered);
    }

    @Test(timeout = 60000) public void aVersionGoneFromTheListTakesItsNotesAlong() throws Exception {
        // Fields shared by the release entries built below.
        String version = "{\"flavor\":\"com.qualevel.stb.emu.free\",\"size\":5,\"platforms\":[\"armeabi-v7a\"],";
        // The first reply lists 1.9.4 with English notes.
        check = new MockResponse().setBody("{\"data\":[" + OLD + "," + version
            + "\"name\":\"1.9.4\",\"hash\":\"h4\",\"ver\":10090400,\"news\":[{\"lang\":\"en\",\"text\":\"Old notes\"}]}]}");
        ShadowDialog.reset();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Version 1.9.4 is available.\n\nOld notes", message(nextDialog()));
        Host.db().flush();
        // The second reply drops 1.9.4 and adds 1.9.6 without news, so the dialog must not show
        // 1.9.4's old notes.
        check = new MockResponse().setBody("{\"data\":[" + OLD + "," + version + "\"name\":\"1.9.6\",\"hash\":\"h6\",\"ver\":10090600}]}");
        ShadowDialog.reset();
        clickDrawer(main, R.string.check_updates_title);
        assertEquals("Version 1.9.6 is available.\n\nNo release notes available.", message(nextDialog()));
    }

    @Test(timeout = 60000) public void failureIsReportedOnlyWhenAskedAndNoUpdateSaysSo() throws Exception {
        // The check fails with HTTP 500.
        check = new MockResponse().setResponseCode(500);
        ShadowDialog.reset();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the startup request, then a short pause and an idle show that the automatic
        // check opened no dialog.
        waitFor(() -> server.getRequestCount() > 0);
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertNull(ShadowDialog.getLatestDialog());
        clickDrawer(main, R.string.check_updates_title);
        // The manual check reports the failure in a dialog.
        assertEquals("Cannot get a list of updates!", message(nextDialog()));

        // Only the running version is listed, so the manual check shows a toast and opens no
        // dialog.
        check = new MockResponse().setBody("{\"data\":[" + OLD + "]}");
        ShadowDialog.reset();
        clickDrawer(main, R.string.check_updates_title);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("No updates found.", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
