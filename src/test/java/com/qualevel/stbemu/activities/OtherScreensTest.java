/*
 * Robolectric tests of the secondary screens, run against a local MockWebServer wherever a screen
 * talks to a server. Each screen is built from the intent the previous one started, and started
 * fails if there is no such intent. Results are checked in the views, in the recorded requests,
 * and in the profile row that stored reads back. tearDown stops Host and shuts the server down.
 */
package com.qualevel.stbemu.activities;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.qualevel.stbemu.Host;
import com.qualevel.stbemu.actions2.SettingsManager;
import com.qualevel.stbemu.database.Profile;
import com.qualevel.stbemu.gui.masters.SelectIptvProviderActivity;
import com.tvge.iptvstore.com.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static com.qualevel.stbemu.update.UpdateTest.clickDrawer;
import static com.qualevel.stbemu.update.UpdateTest.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Provider selection, Stalker login, launcher shortcut and donate screens. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {
    /**
     * JUnit creates a new instance for each test, so every test gets its own server and its own
     * queue of responses.
     */
    final MockWebServer server = new MockWebServer();

    @After public void tearDown() throws Exception { Host.stop(); server.shutdown(); }

    /**
     * Queues one canned body per expected request, in order, before starting. The server answers
     * requests in queue order: in the provider test that is the list, then the empty portal
     * answer, then the portal URL. It binds to loopback on a free port, and its root URL is
     * published as the system property stbemu.server_url before any screen is built.
     */
    MockWebServer start(String... bodies) throws Exception {
        for (String body : bodies) server.enqueue(new MockResponse().setBody(body));
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty("stbemu.server_url", server.url("/").toString());
        return server;
    }

    /** The portal URL in the database, not in the cached entity. */
    static String stored(Profile p) { Host.db().flush(); return Host.db().findById(Profile.class, p.getId()).getPortalUrl(); }

    /**
     * Fails right here when the activity started nothing, instead of letting a null intent throw
     * later.
     */
    static Intent started(Activity a) { Intent i = shadowOf(a).getNextStartedActivity(); assertNotNull(i); return i; }

    @Test(timeout = 60000) public void providerFromTheServerIsListedAndChoosingItSetsItsPortal() throws Exception {
        // Three bodies for three requests: the provider list with one entry of id 7, a portal
        // answer whose data is empty, and a portal answer with a URL.
        start("{\"data\":[{\"id\":7,\"name\":\"Prov\",\"url\":\"http://prov.test/\",\"description\":\"Desc\"}]}",
                "{\"data\":{}}", "{\"data\":{\"url\":\"http://127.0.0.1:9/prov/c/\"}}");
        Profile profile = Host.prepare("http://127.0.0.1:9/c/");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickDrawer(main, R.string.iptv_providers_title);
        Intent open = started(main);
        assertEquals(SelectIptvProviderActivity.class.getName(), open.getComponent().getClassName());

        SelectIptvProviderActivity select = Robolectric.buildActivity(SelectIptvProviderActivity.class, open).setup().get();
        RecyclerView list = select.findViewById(R.id.iptv_provider_list);
        // The list fills asynchronously, so the test polls until the adapter holds the single
        // provider.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Measured and laid out by hand in a 1000 by 1000 box so the adapter binds a child view
        // for position 0.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        View card = list.getChildAt(0);
        assertEquals("Prov", ((TextView) card.findViewById(R.id.providers_name)).getText().toString());
        assertEquals("Desc", ((TextView) card.findViewById(R.id.providers_description)).getText().toString());
        assertEquals("/api/v1/providers/list", server.takeRequest().getPath());

        card.findViewById(R.id.select_profile_btn).performClick(); // the server gives no portal
        waitFor(() -> "Incorrect portal URL.".equals(ShadowToast.getTextOfLatestToast()));
        // After the refused choice, the profile still has its earlier portal URL.
        assertEquals("http://127.0.0.1:9/c/", stored(profile));

        card.findViewById(R.id.select_profile_btn).performClick();
        waitFor(select::isFinishing);
        // The list request was taken above, so this is the lookup sent by the first click. Both
        // clicks send provider=7, taken from the listed id.
        assertEquals("/api/v1/providers/portals/?provider=7", server.takeRequest().getPath());
        assertEquals("http://127.0.0.1:9/prov/c/", stored(profile));
        assertEquals(MainActivity.class.getName(), started(select).getComponent().getClassName());
    }

    @Test(timeout = 60000) public void loginIsSentToThePortalAndEmptyFieldsAreRefused() throws Exception {
        // The first answer carries js false and the second js true. The screen stays open on the
        // first and finishes on the second.
        start("{\"js\":false}", "{\"js\":true}");
        // The url extra is a get_profile request on the mock server. The headers extra is OkHttp
        // Headers serialised by Gson, and its Authorization entry must come back on the login
        // request.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), StalkerLoginActivity.class)
                .putExtra("url", server.url("/stalker_portal/server/load.php?type=stb&action=get_profile").toString())
                .putExtra("headers", new Gson().toJson(Headers.of("Authorization", "Bearer T")));
        StalkerLoginActivity login = Robolectric.buildActivity(StalkerLoginActivity.class, in).setup().get();
        TextView error = login.findViewById(R.id.error_text);
        ((EditText) login.findViewById(R.id.edit_name)).setText("user");
        // With the password still empty, the click is refused on the device: the error text shows
        // and the request count stays 0.
        login.findViewById(R.id.btn_ok).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Login error", error.getText().toString());
        assertEquals(0, server.getRequestCount());

        ((EditText) login.findViewById(R.id.edit_password)).setText("p@ss");
        login.findViewById(R.id.btn_ok).performClick();
        RecordedRequest r = server.takeRequest(10, TimeUnit.SECONDS);
        // The login request keeps the path of the url extra and swaps the query for do_auth with
        // the login and password URL-encoded, so p@ss is sent as p%40ss.
        assertEquals("/stalker_portal/server/load.php?type=stb&action=do_auth&login=user&password=p%40ss&JsHttpRequest=1-xml&", r.getPath());
        assertEquals("Bearer T", r.getHeader("Authorization"));
        waitFor(() -> "Login error".equals(error.getText().toString()));
        assertFalse(login.isFinishing());

        // A second click uses the next queued answer, js true, which finishes the screen and
        // starts MainActivity.
        login.findViewById(R.id.btn_ok).performClick();
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), started(login).getComponent().getClassName());
    }

    @Test(timeout = 60000) public void shortcutOpensMainActivityOnTheProfileItWasMadeFor() throws Exception {
        Profile first = Host.prepare("http://127.0.0.1:9/first/");
        Profile chosen = new Profile();
        chosen.setName("Chosen");
        chosen.setPortalUrl("http://127.0.0.1:9/chosen/");
        Host.db().save(chosen);
        // The chosen profile is the active one while the shortcut is made.
        SettingsManager.getInstance().switchProfile(chosen.getId());

        ShortcutActivity shortcut = Robolectric.buildActivity(ShortcutActivity.class, new Intent(Intent.ACTION_CREATE_SHORTCUT)).create().get();
        assertEquals(Activity.RESULT_OK, shadowOf(shortcut).getResultCode());
        Intent result = shadowOf(shortcut).getResultIntent();
        assertEquals("STB Emulator", result.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Intent run = result.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals("com.qualevel.stbemu.RUN_APP", run.getAction());
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(MainActivity.class.getName(), app.getPackageManager().resolveActivity(run, 0).activityInfo.name);

        // Switching back to the first profile before launch shows that the shortcut intent, not
        // the active profile, decides which profile MainActivity opens.
        SettingsManager.getInstance().switchProfile(first.getId());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, run).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(chosen.getId(), SettingsManager.getInstance().getEpg().getId());
        assertEquals("http://127.0.0.1:9/chosen/", shadowOf(Host.findWebView(main.getWindow().getDecorView())).getLastLoadedUrl());
    }

    @Test public void donateScreenShowsTheChosenCoin() {
        Application app = RuntimeEnvironment.getApplication();
        // Opens the donate screen once for each name extra, 1 and 2, and checks which text and QR
        // drawable resource it picks for each.
        for (int coin = 1; coin <= 2; coin++) {
            DonateCryptoCoinsActivity donate = Robolectric.buildActivity(DonateCryptoCoinsActivity.class,
                    new Intent(app, DonateCryptoCoinsActivity.class).putExtra("name", coin)).setup().get();
            assertEquals(app.getString(coin == 1 ? R.string.donate_bitcoins : R.string.donate_litecoins),
                    ((TextView) donate.findViewById(R.id.donateText)).getText().toString());
            assertEquals(coin == 1 ? R.drawable.bitcoin_donate : R.drawable.litecoin_donate,
                    shadowOf(((ImageView) donate.findViewById(R.id.donateQrView)).getDrawable()).getCreatedFromResId());
        }
    }
}
