/*
 * Tests the JavaScript objects that the portal WebView exposes, calling each one as the page
 * would. start must run first in each test: it prepares a profile through Host, optionally sets
 * the model and API flag, builds MainActivity under Robolectric and returns the portal view. js
 * then fetches an object by its page name from the view's shadow. Results are checked directly and
 * through the last script the app evaluated in the view, which lastJs and await read after idling
 * the main looper. start keeps the profile in a field, and tearDown runs Host.stop after every
 * test.
 */
package com.qualevel.stbemu.jsbridge;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.EditText;

import com.qualevel.stbemu.Host;
import com.qualevel.stbemu.actions2.CredentialsStore;
import com.qualevel.stbemu.activities.MainActivity;
import com.qualevel.stbemu.cache.bindings.PortalSettings;
import com.qualevel.stbemu.database.Profile;
import com.qualevel.stbemu.device.profile.StbDevice;
import com.qualevel.stbemu.gui.networkshare.SmbGuiState;
import com.qualevel.stbemu.player.PlayerManager;
import com.qualevel.stbemu.q.a.b.mag275.Mag275Device;
import com.qualevel.stbemu.scripting.ScreenApi;
import com.qualevel.stbemu.webview.MyWebView;
import com.qualevel.stbemu.webview.WebViewManager;
import com.sun.net.httpserver.HttpServer;
import com.tvge.iptvstore.com.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The page's calls on the objects that MyWebView attached to the portal of the started MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class BoxApiTest {
    /**
     * The URL is absolute because windowsAndMessagesBetweenThem expects the path
     * /home/web/help.html to resolve against it to stalker_portal/c/help.html.
     */
    static final String PORTAL = "http://127.0.0.1:9/stalker_portal/c/index.html";
    /**
     * Set by start; storageIsKeptPerProfile reads its id to build a second profile whose id
     * differs by one.
     */
    Profile profile;

    @After public void tearDown() { Host.stop(); }

    /** Starts the app on a profile of the model (null: the default one) and returns the portal view. */
    WebView start(String model, boolean newApi) throws Exception {
        profile = Host.prepare(PORTAL);
        if (model != null) {
            profile.setStbModel(model);
            profile.setFirmware("generic");
            Field api = Profile.class.getDeclaredField("use_extended_mag_api");
            api.setAccessible(true);
            api.setBoolean(profile, newApi);
            Host.db().update(profile);
        }
        // setup() takes the activity through create, start and resume; idling the looper
        // afterwards runs the work it posted, before the decor view is searched.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return Host.findWebView(activity.getWindow().getDecorView());
    }

    /**
     * The cast is unchecked, so a wrong expected type fails only when the caller assigns the
     * result. A name with no registered object gives null, which the player test relies on for
     * dvbManager.
     */
    @SuppressWarnings("unchecked")
    static <T> T js(WebView view, String name) { return (T) shadowOf(view).getJavascriptInterface(name); }

    /**
     * Idles first so scripts posted to the main thread have run; the result can be null before any
     * evaluation, which is why screenSizeAndResize wraps it in String.valueOf.
     */
    static String lastJs(WebView view) { ShadowLooper.idleMainLooper(); return shadowOf(view).getLastEvaluatedJavascript(); }

    /**
     * Polls up to 500 times with 10 ms sleeps, idling the looper each time, so it waits about five
     * seconds at most. The final assertTrue fails the test if the condition never held.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) { Thread.sleep(10); ShadowLooper.idleMainLooper(); }
        assertTrue(done.getAsBoolean());
    }

    @Test(timeout = 60000) public void deviceModelPicksThePageObjectsAndTheChannelScan() throws Exception {
        // The MAG275 family key with the extended API; only this model is expected to register
        // dvbManager.
        WebView view = start(Mag275Device.familyKey(), true);
        // Three page names lead to the same bridge type.
        for (String name : new String[] {"stb", "gSTB", "gSTB_TMP_OBJECT"}) assertTrue(name, js(view, name) instanceof DeviceInfoBridge);
        assertTrue(js(view, "$$__screen") instanceof ScreenApi);
        assertTrue(js(view, "stbWindowMgr") instanceof WebFaceBridge);
        assertTrue(js(view, "stbWebWindow") instanceof WebWindowMessageBridge);
        assertTrue(js(view, "stbEvent") instanceof PlayerEventBridge);
        assertTrue(js(view, "stbStorage") instanceof StorageBridge);
        assertTrue(js(view, "timeShift") instanceof TimeShiftBridge);
        assertTrue(js(view, "stbUpdate") instanceof AutoUpdateBridge);
        DeviceInfoBridge stb = js(view, "gSTB");
        assertEquals("MAG275", stb.GetDeviceModel(true));

        ChannelScanBridge dvb = js(view, "dvbManager");
        // The supported scan types come back as a JSON text that contains the DVB-T2 entry with
        // type 3.
        assertTrue(dvb.GetSupportedScanTypes().contains("{\"name\":\"DVB-T2\",\"type\":3}"));
        assertEquals(0, dvb.StopChannelScan());
        // The default uncaught-exception handler is swapped for one that stores the error, so a
        // crash on a scan thread shows up in assertNull below rather than passing unseen.
        Throwable[] crash = {null};
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crash[0] = e);
        // The scan runs twice. Before each round, evaluating "-" resets the last script. Without
        // it, the second await would match the event left over from the first round and pass at
        // once.
        for (int i = 0; i < 2; i++) {
            view.evaluateJavascript("-", null);
            assertEquals(0, dvb.StartChannelScan(1));
            // Event 40 carries the scan progress JSON; the scan reaches frequency 1 with progress
            // 0.
            await(() -> ("stbEvent.onEvent(40, '{\"frequency\":1,\"progress\":0,\"state\":\"\"}')").equals(lastJs(view)));
        }
        assertEquals("{\"channels\":[]}", dvb.GetChannelList());
        // Restored before the check so a failing assertion does not leave the capturing handler
        // for later tests.
        Thread.setDefaultUncaughtExceptionHandler(before);
        assertNull(crash[0]);
    }

    @Test(timeout = 60000) public void stbControlsTheCurrentPlayerAndStbEventTellsThePage() throws Exception {
        // The default model: dvbManager is not registered and stb is a SettingsBridge.
        WebView view = start(null, false);
        SettingsBridge stb = js(view, "stb");
        assertNull(js(view, "dvbManager"));
        String url = "http://127.0.0.1:9/live.ts";
        // The media info registers a 60000 ms duration and zero preparation delay for this URL, so
        // the shadow player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        stb.Play("auto " + url);
        await(() -> stb.IsPlaying());
        assertEquals(url, PlayerManager.getInstance().getCurrent().getUrl());
        // Strips everything up to the last "; " so only the final statement of the evaluated
        // script is compared.
        assertEquals("stbEvent.onEvent(4)", lastJs(view).replaceAll(".*; ", ""));
        // A volume of 150 reads back as 100.
        stb.SetVolume(150);
        assertEquals(100, stb.GetVolume());
        stb.Stop();
        ShadowLooper.idleMainLooper();
        assertFalse(stb.IsPlaying());
        // "auto " with no URL plays the current URL again.
        stb.Play("auto ");
        ShadowLooper.idleMainLooper();
        assertEquals(url, PlayerManager.getInstance().getCurrent().getUrl());
        // No media info is registered for this URL; the page is expected to receive event 5.
        stb.Play("auto http://127.0.0.1:9/missing.ts");
        await(() -> lastJs(view).endsWith("stbEvent.onEvent(5)"));
    }

    @Test public void environmentValuesAndBoxCommands() throws Exception {
        // An unknown model name: RDir("Model") below reports MAG250 and the image version is 218.
        SettingsBridge stb = js(start("MAG-UNKNOWN", false), "stb");
        // One JSON object sets several variables; the number 5 reads back as 5 in the result.
        assertTrue(stb.SetEnv("{\"lang\":\"en\",\"n\":5}"));
        assertTrue(stb.SetEnv("k", "v"));
        JSONObject result = new JSONObject(stb.GetEnv("{\"varList\":[\"lang\",\"n\",\"k\",\"Image_Version\",\"none\"]}"));
        assertEquals("", result.getString("errMsg"));
        JSONObject vars = result.getJSONObject("result");
        // The unknown variable "none" comes back as an empty string, hence the trailing space: "en
        // 5 v 218 ".
        assertEquals("en 5 v 218 ", vars.get("lang") + " " + vars.get("n") + " " + vars.get("k") + " " + vars.get("Image_Version") + " " + vars.get("none"));
        assertEquals("en", stb.RDir("getenv lang"));
        // setenv takes a quoted value and returns an empty string; GetEnv then returns the value
        // without the quotes.
        assertEquals("", stb.RDir("setenv tz 'Europe/Paris'"));
        assertEquals("Europe/Paris", stb.GetEnv("tz"));
        assertEquals("MAG250", stb.RDir("Model"));
        assertEquals("218", stb.RDir("ImageVersion"));
        // An unknown RDir command returns an empty string instead of failing.
        assertEquals("", stb.RDir("nonsense"));
        assertEquals("", stb.GetEnv("none"));
    }

    @Test(timeout = 60000) public void filesMountsAndSmbErrors() throws Exception {
        WebView view = start(null, false);
        SettingsBridge stb = js(view, "stb");
        // The external storage directory is listed as /media/USB-pseudo-1.
        File usb = Environment.getExternalStorageDirectory();
        assertTrue(new File(usb, "sub").mkdirs());
        try (FileOutputStream out = new FileOutputStream(new File(usb, "Film.MP4"))) { out.write(new byte[3]); }
        JSONObject dir = new JSONObject(stb.ListDir("/media/USB-pseudo-1"));
        // Directory names end with "/", which org.json writes escaped as "\/".
        assertEquals("[\"sub\\/\"]", dir.getJSONArray("dirs").toString());
        assertEquals("Film.MP4", dir.getJSONArray("files").getJSONObject(0).getString("name"));
        assertEquals(3, dir.getJSONArray("files").getJSONObject(0).getLong("size"));
        // The extension comes back lower-cased: Film.MP4 gives "mp4".
        assertEquals("mp4", dir.getJSONArray("files").getJSONObject(0).getString("ext"));
        // Both missing levels, new and a, are created by one call.
        assertTrue(stb.CreateDir("/media/USB-pseudo-1/new/a"));
        assertTrue(new File(usb, "new/a").isDirectory() && stb.IsFolderExist("/media/USB-pseudo-1/new/a"));
        assertFalse(stb.IsFileExist("/media/USB-pseudo-1/none"));
        // A missing directory lists as empty arrays rather than an error.
        assertEquals("{\"dirs\":[],\"files\":[]}", stb.ListDir("/media/USB-pseudo-1/none/"));

        File stick = new File(RuntimeEnvironment.getApplication().getCacheDir(), "stick");
        assertTrue(new File(stick, "music").mkdirs());
        // A mount broadcast for a second folder makes it /media/USB-pseudo-2 and tells the page
        // through USB_DEVICE_CONNECTED.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(stick)));
        await(() -> lastJs(view).contains(StbDevice.USB_DEVICE_CONNECTED));
        assertTrue(stb.ListDir("/media/").contains("\"USB-pseudo-2/\""));
        assertEquals("[\"music\\/\"]", new JSONObject(stb.ListDir("/media/USB-pseudo-2/")).getJSONArray("dirs").toString());
        // GetStorageInfo now reports both the external storage and the mounted folder.
        assertEquals(2, new JSONObject(stb.GetStorageInfo("{}")).getJSONArray("result").length());
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_MEDIA_UNMOUNTED, Uri.fromFile(stick)));
        // After the unmount broadcast the second pseudo device leaves the /media/ listing.
        await(() -> !stb.ListDir("/media/").contains("USB-pseudo-2"));

        // A share lookup on port 1 of the local host is expected to fail: errMsg is set and the
        // share list is empty.
        JSONObject shares = new JSONObject(stb.GetSmbShares("{\"server\":\"127.0.0.1:1\"}")).getJSONObject("result");
        assertFalse(shares.getString("errMsg").isEmpty());
        assertEquals(0, shares.getJSONArray("shares").length());
        // An SMB path that cannot be read lists as empty arrays, as a missing local folder does.
        assertEquals("{\"dirs\":[],\"files\":[]}", stb.ListDir("smb://127.0.0.1:1/share"));
        // The SmbFile entry takes its extension from the name, lower-cased like local files.
        assertEquals("mkv", StbJavascriptApi.toFileEntry(new jcifs.smb.SmbFile("smb://127.0.0.1:1/share/Film.MKV")).ext);

        // The login dialog gets the schema and host as arguments; the same pair is later the
        // credential store key.
        SmbGuiState login = new SmbGuiState();
        Bundle args = new Bundle();
        args.putString("schema", "smb");
        args.putString("hostName", "127.0.0.1:1");
        login.setArguments(args);
        login.show(((MainActivity) view.getContext()).getSupportFragmentManager(), SmbGuiState.TAG);
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) login.getDialog();
        ((EditText) dialog.findViewById(R.id.network_share_login)).setText("user");
        ((EditText) dialog.findViewById(R.id.network_share_password)).setText("secret");
        // The positive button saves the typed login and password, and SmbGuiState.active is false
        // afterwards.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("secret", CredentialsStore.getInstance().loadCredentials("smb", "127.0.0.1:1").password);
        assertFalse(SmbGuiState.active.get());
    }

    @Test public void screenSizeAndResize() throws Exception {
        WebView view = start(null, false);
        ScreenApi screen = js(view, "$$__screen");
        // The screen reports 1280x720.
        assertEquals(1280, screen.getWidth());
        assertEquals(720, screen.getHeight());
        // A zero size evaluates no innerWidth script; a real size assigns window.innerWidth as a
        // quoted string.
        screen.resizeTo(0, 0);
        assertFalse(String.valueOf(lastJs(view)).contains("innerWidth"));
        screen.resizeTo(640, 360);
        assertTrue(lastJs(view).startsWith("window.innerWidth = '"));
    }

    @Test(timeout = 60000) public void windowsAndMessagesBetweenThem() throws Exception {
        WebView view = start(null, false);
        WebFaceBridge manager = js(view, "stbWindowMgr");
        // The portal window has id 1, so a new window gets a larger id and becomes the active one.
        int id = manager.windowInit("{\"url\":\"http://127.0.0.1:9/w2.html\"}");
        assertTrue(id > 1);
        assertEquals(id, manager.windowActive());
        assertEquals("{\"errMsg\":\"\",\"result\":[1," + id + "]}", manager.windowList());
        // The view registered under the new id carries its own stbWebWindow, which reports that
        // id.
        WebView second = (WebView) WebViewManager.getInstance().getWebViewsById(id).b();
        assertEquals(id, ((WebWindowMessageBridge) js(second, "stbWebWindow")).windowId());

        WebWindowMessageBridge window = js(view, "stbWebWindow");
        // Resetting the last script to "-" lets the next assertions show that messageSend reaches
        // only the target window, not the sender.
        view.evaluateJavascript("-", null);
        window.messageSend(id, "it's");
        // The apostrophe is escaped with a backslash inside the single-quoted argument.
        assertEquals("stbEvent.onMessage(" + id + ", 'it\\'s')", lastJs(second));
        assertEquals("-", lastJs(view));
        // A broadcast reaches every window, the sender included.
        window.messageBroadcast("ev", "p");
        assertEquals("stbEvent.onMessage('ev', 'p')", lastJs(view));
        assertEquals("stbEvent.onMessage('ev', 'p')", lastJs(second));

        // windowHide(1) returns true while the portal view stays visible.
        assertTrue(manager.windowHide(1));
        assertEquals(android.view.View.VISIBLE, view.getVisibility());
        assertTrue(manager.windowClose(id));
        assertEquals("{\"errMsg\":\"\",\"result\":[1]}", manager.windowList());

        // The /home/web/ prefix is mapped to the portal's directory, and "_blank" opens the result
        // in a started activity.
        manager.openWebWindow("/home/web/help.html", "_blank");
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("http://127.0.0.1:9/stalker_portal/c/help.html", opened.getDataString());
    }

    @Test public void storageIsKeptPerProfile() throws Exception {
        WebView view = start(null, false);
        StorageBridge storage = js(view, "stbStorage");
        storage.setItem("a", "1");
        storage.setItem("b", "2");
        // Setting "a" again replaces its value.
        storage.setItem("a", "3");
        assertEquals("3", storage.getItem("a"));
        assertNull(storage.getItem("none"));
        // With two keys stored, index 2 is past the end and gives null, as a missing item does.
        assertNull(storage.key(2));
        storage.removeItem("a");
        // Once "a" is removed, "b" is the only key and moves to index 0.
        assertEquals("b", storage.key(0));
        // The stored items are read back through PortalSettings.getLanguage. They are found for
        // the test's profile but not for a profile whose id is one higher.
        StbDevice device = (StbDevice) ((MyWebView) view).getFirmwareObject();
        Profile other = new Profile();
        other.setId(profile.getId() + 1);
        assertEquals("2", new PortalSettings(device, profile).getLanguage().getItem("b"));
        assertNull(new PortalSettings(device, other).getLanguage().getItem("b"));
        storage.clear();
        assertNull(storage.key(0));
    }

    @Test(timeout = 60000) public void timeShiftSettingsGoToTheEnvironment() throws Exception {
        WebView view = start(null, false);
        TimeShiftBridge timeShift = js(view, "timeShift");
        SettingsBridge stb = js(view, "stb");
        // Each time-shift setting lands in an environment variable: ts_path, ts_time as the string
        // "3600", and ts_on as "true".
        timeShift.SetTimeShiftFolder("/media/USB-pseudo-1/ts");
        timeShift.SetMaxDuration(3600);
        timeShift.TimeShiftOn();
        assertEquals("/media/USB-pseudo-1/ts", stb.GetEnv("ts_path"));
        assertEquals("3600", stb.GetEnv("ts_time"));
        assertEquals("true", stb.GetEnv("ts_on"));
        // Entering time shift returns 0.
        assertEquals(0, timeShift.TimeShiftEnter(1));
    }

    @Test(timeout = 60000) public void updateChecksTheImageAndInstallsIt() throws Exception {
        // Port 0 lets the system pick a free port, read back later through getAddress. The served
        // image starts with header lines from which version and description are parsed.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] image = "Date:2020-01-02\nImage Version:300\nImage Description:Test image\nStart data...\nxx".getBytes();
        server.createContext("/img", exchange -> { exchange.sendResponseHeaders(200, image.length); exchange.getResponseBody().write(image); exchange.close(); });
        server.start();
        try {
            WebView view = start(null, false);
            AutoUpdateBridge update = js(view, "stbUpdate");
            SettingsBridge stb = js(view, "stb");
            // Status 21 is the idle value before any check, and again after a successful one.
            assertEquals(21, update.getStatus());
            // Nothing answers on port 1, so the check ends in status 27.
            update.startCheck("http://127.0.0.1:1/img");
            await(() -> update.getStatus() == 27);
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/img";
            update.startCheck(url);
            await(() -> update.getStatus() == 21);
            assertEquals("300", update.getImageVersionStr());
            assertEquals("Test image", update.getImageDescStr());
            // Once startUpdate has run, status is 6. Each getPercents call returns the next step,
            // 20, 40, 60 and 80, and status then reads 16.
            update.startUpdate(1, url);
            assertEquals(6, update.getStatus());
            for (int p = 20; p < 100; p += 20) assertEquals(p, update.getPercents());
            assertEquals(16, update.getStatus());
            // The installed image version 300 replaces 218 both in the device and in the
            // Image_Version variable.
            assertEquals("300", stb.GetDeviceImageVersion());
            assertEquals("300", stb.GetEnv("Image_Version"));
        } finally {
            // Stopped in finally so a failing assertion does not leave the server running.
            server.stop(0);
        }
    }
}
