/*
 * Checks the portal window the app builds, against a MockWebServer on loopback that plays the
 * portal, the redirect target and the HTTP proxy at once. start() points a fresh profile at the
 * server and switches on the XHR helper, the alternative login prompt and the proxy through
 * reflection. It then writes the profile back, builds MainActivity and takes the portal WebView.
 * The tests stand in for the WebView engine: they call the WebViewClient, WebChromeClient and
 * JavaScript interfaces directly and read what the shadow WebView was told to load or evaluate.
 * stop() shuts the host down before the server.
 */
package com.qualevel.stbemu.webview;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.qualevel.stbemu.Host;
import com.qualevel.stbemu.actions2.ActionHelper;
import com.qualevel.stbemu.activities.MainActivity;
import com.qualevel.stbemu.activities.StalkerLoginActivity;
import com.qualevel.stbemu.browser.api.HostContext;
import com.qualevel.stbemu.callbacks.model.Playlist;
import com.qualevel.stbemu.database.Profile;
import com.qualevel.stbemu.device.profile.DeviceProfile;
import com.qualevel.stbemu.stalker.StalkerRequestHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The portal page as the app wires it; the test plays the WebView's part against a portal on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class PortalPageTest {
    /**
     * Two channels as load.php returns them; id 7 is the one the play log request names, and its
     * logo is checked in the playlist.
     */
    static final String CHANNELS = "{\"js\":{\"data\":[{\"id\":7,\"name\":\"One\",\"logo\":\"one.png\"},{\"id\":8,\"name\":\"Two\",\"logo\":\"\"}]}}";
    final MockWebServer server = new MockWebServer();
    String base;
    Profile profile;
    MainActivity activity;
    MyWebView portal;

    @Before public void start() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest r) {
                // Routing works by substring on the request line, which in proxy form holds the
                // whole URL, so both forms match.
                String p = r.getRequestLine();
                // The trailing space matches only the exact path /portal, which answers with a
                // redirect to /c/index.html.
                if (p.contains("/portal ")) return new MockResponse().setResponseCode(302).setHeader("Location", "/c/index.html");
                // Drops the connection with no answer, for the failure case in the page test.
                if (p.contains("/down")) return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST);
                // get_all_channels returns CHANNELS and get_profile returns a status of 2, which
                // the login check relies on; every other action gets {"js":true}.
                if (p.contains("load.php")) return new MockResponse().setHeader("Content-Type", "text/javascript")
                        .setBody(p.contains("get_all_channels") ? CHANNELS : p.contains("get_profile") ? "{\"js\":{\"status\":2}}" : "{\"js\":true}");
                // Any other path is the portal page; its X-Portal header and mac cookie are what
                // the page test looks for after the redirect.
                return new MockResponse().setHeader("Content-Type", "text/html").setHeader("X-Portal", "yes")
                        .setHeader("Set-Cookie", "mac=00%3A1A%3A79; Path=/").setBody("<html><body>portal</body></html>");
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        base = "http://127.0.0.1:" + server.getPort();
        profile = Host.prepare(base + "/portal");
        profile.setStbModel("MAG254");
        // The XHR helper, the login prompt and an HTTP proxy (the same server) switched on in the profile.
        Object[] values = {"enable_AJAX_jelly_bean_16", true, "use_alt_stalker_auth_dialog", true,
                "proxy_enabled", true, "proxy_host", "127.0.0.1", "proxy_port", server.getPort()};
        // Walks name/value pairs, so values must have even length; getDeclaredField throws if a
        // name does not match a Profile field.
        for (int i = 0; i < values.length; i += 2) {
            Field f = Profile.class.getDeclaredField((String) values[i]);
            f.setAccessible(true);
            f.set(profile, values[i + 1]);
        }
        // Written back before the activity is built, so the stored profile already holds these
        // settings when the activity starts.
        Host.db().update(profile);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        portal = (MyWebView) WebViewManager.getInstance().getPortalWebView().b();
    }

    @After public void stop() throws Exception {
        Host.stop();
        server.shutdown();
    }

    @Test public void portalWindowLoadsWithModelAgentAndBoxObjectsAndPopUpsStackAbove() {
        WebViewManager manager = WebViewManager.getInstance();
        // Here the portal is 1 and the pop-up opened below is 2.
        assertEquals(1, portal.getWebViewId());
        assertEquals(base + "/portal", shadowOf(portal).getLastLoadedUrl());
        // The agent ends with the model set in start().
        assertEquals("Mozilla/5.0 (Linux) MAG254", portal.getSettings().getUserAgentString());
        DeviceProfile model = portal.getFirmwareObject();
        assertTrue(model.getClassMap().containsKey("gSTB"));
        // Every class-map entry must be installed under its key with exactly that class; the key
        // serves as the failure message.
        for (Map.Entry<String, ?> e : model.getClassMap().entrySet())
            assertSame(e.getKey(), e.getValue(), shadowOf(portal).getJavascriptInterface(e.getKey()).getClass());
        assertTrue(shadowOf(portal).getJavascriptInterface("MyXMLHttpRequestHelper") instanceof JsBridge);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) portal.getLayoutParams();
        DisplayMetrics dm = ActionHelper.getDisplayMetrics(activity);
        // Layout width plus twice the left margin fills the screen width to within a pixel, and
        // the view keeps the model's width-to-height ratio to within 0.01.
        assertEquals(dm.widthPixels, lp.width + 2 * lp.leftMargin, 1);
        assertEquals((double) model.getWidth() / model.getHeight(), (double) lp.width / lp.height, 0.01);
        assertEquals(Arrays.asList((HostContext) portal), manager.getWebViewStack());

        // Plays the engine's part in opening a window: the message carries a WebViewTransport, and
        // onCreateWindow must return true and put the new view into it.
        Message msg = new Handler(Looper.getMainLooper()).obtainMessage();
        WebView.WebViewTransport transport = portal.new WebViewTransport();
        msg.obj = transport;
        assertTrue(shadowOf(portal).getWebChromeClient().onCreateWindow(portal, false, true, msg));
        MyWebView popUp = (MyWebView) transport.getWebView();
        assertEquals(2, popUp.getWebViewId());
        // The pop-up becomes the top window, while the portal window is still reported as the
        // portal.
        assertSame(popUp, manager.getTopWebView().b());
        assertSame(portal, manager.getPortalWebView().b());
        shadowOf(popUp).getWebChromeClient().onCloseWindow(popUp);
        // Idled before the checks, so any close work posted to the main thread has run.
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList((HostContext) portal), manager.getWebViewStack());
        assertNull(popUp.getParent());
    }

    @Test(timeout = 30000) public void pageRequestsGoThroughTheProxyWithTheApiAndARedirectReloads() throws Exception {
        PageWebViewClient client = (PageWebViewClient) shadowOf(portal).getWebViewClient();
        // The client fetches the page itself and follows the 302 from /portal. The body and
        // headers are therefore those of /c/index.html, with the injected script and style placed
        // before the body.
        WebResourceResponse page = client.shouldInterceptRequest(portal, get(base + "/portal"));
        String html = read(page);
        assertTrue(html, html.startsWith("<script>\r\n"));
        for (String part : new String[] {"$$__screen.resizeTo", "window.stb_injector", "var H = window.MyXMLHttpRequestHelper",
                "window['screen'] = {width:", "s.margin = '0'", "</script><style>", "user-select: text"})
            assertTrue(part, html.contains(part));
        assertTrue(html.endsWith("</style>\r\n<html><body>portal</body></html>"));
        assertEquals(200, page.getStatusCode());
        assertEquals("yes", page.getResponseHeaders().get("X-Portal"));
        // Only the first request, the one for /portal, is checked.
        RecordedRequest seen = server.takeRequest();
        assertEquals("GET " + base + "/portal HTTP/1.1", seen.getRequestLine()); // absolute form: sent to the profile's proxy
        assertEquals("Mozilla/5.0 (Linux) MAG254", seen.getHeader("User-Agent"));
        // The portal's Set-Cookie reaches the WebView's cookie manager, and Path=/ makes it apply
        // under /c/.
        assertTrue(portal.getCookieManager().getCookie(base + "/c/").contains("mac=00%3A1A%3A79"));
        // After idling, the WebView has been sent on to the redirect target.
        ShadowLooper.idleMainLooper();
        assertEquals(base + "/c/index.html", shadowOf(portal).getLastLoadedUrl());

        File file = new File(Files.createTempDirectory("web").toFile(), "menu.html");
        Files.write(file.toPath(), "<p>local</p>".getBytes(StandardCharsets.UTF_8));
        // The query string is not taken as part of the file name, and the local file gets the same
        // injected head.
        String local = read(client.shouldInterceptRequest(portal, get("file://" + file + "?x=1")));
        assertTrue(local.contains("window.stb_injector"));
        assertTrue(local.endsWith("<p>local</p>"));

        // A dropped connection yields null instead of a response.
        assertNull(client.shouldInterceptRequest(portal, get(base + "/down.html")));
        // -6 is WebViewClient.ERROR_CONNECT; it must send the window to the bundled network error
        // page with the message "Connection error".
        client.onReceivedError(portal, -6, "refused", base + "/c/index.html");
        assertEquals("file:///android_asset/pages/error/network_error.html?message=Connection error", shadowOf(portal).getLastLoadedUrl());
    }

    @Test(timeout = 30000) public void xhrRunsThroughTheBridgeAndFeedsTheStalkerHooks() throws Exception {
        JsBridge bridge = (JsBridge) shadowOf(portal).getJavascriptInterface("MyXMLHttpRequestHelper");
        XhrRequest list = bridge.createRequest("xhr1", base + "/c/index.html");
        // Asynchronous open; readyState is polled until it reaches 4, with the test's 30 s timeout
        // as the bound.
        list.open("GET", base + "/server/load.php?type=itv&action=get_all_channels&p=1", true, "", "");
        list.setRequestHeader("Authorization", "Bearer T");
        list.send("");
        while (list.getReadyState() != 4) Thread.sleep(20);
        // If the status is missing, the assertion message shows the whole request record.
        assertTrue(list.__getAllRequestData(), list.__getAllRequestData().contains("\"statusCode\":200"));
        assertEquals(CHANNELS, list.getResponseText());
        RecordedRequest seen = server.takeRequest();
        assertEquals("GET " + base + "/server/load.php?type=itv&action=get_all_channels&p=1 HTTP/1.1", seen.getRequestLine());
        // Both the header set by the page and the model's agent reach the server.
        assertEquals("Bearer T", seen.getHeader("Authorization"));
        assertEquals("Mozilla/5.0 (Linux) MAG254", seen.getHeader("User-Agent"));
        ShadowLooper.idleMainLooper();
        // The result is also pushed to the page's XMLHttpRequest._requests entry, as a script run
        // on the main looper.
        assertTrue(shadowOf(portal).getLastEvaluatedJavascript().contains("XMLHttpRequest._requests['xhr1'].readyState = 4;"));

        XhrRequest play = bridge.createRequest("xhr2", base + "/c/index.html");
        // A log request for playing content 7 should make the Stalker hook pick that channel from
        // the list fetched above; the test polls until the playlist has a current item.
        play.open("GET", base + "/server/load.php?type=stb&action=log&real_action=play&content_id=7", false, "", "");
        play.send("");
        Playlist playlist = playlist(portal.getPortalHandler());
        while (playlist.getCurrentItem() == null) Thread.sleep(20);
        // Channel 7, first in CHANNELS, is expected at position 1, and its bare logo name gains
        // the portal's logo path.
        assertEquals(1, playlist.getPosition());
        assertEquals("One", playlist.getCurrentItem().getTitle());
        assertEquals("/stalker_portal/misc/logos/320/one.png", playlist.getCurrentItem().getLogo());

        XhrRequest login = bridge.createRequest("xhr3", base + "/c/index.html");
        // Answered with status 2, this request should start StalkerLoginActivity with the request
        // URL as an extra; the loop skips any other started activities.
        login.open("GET", base + "/server/load.php?type=stb&action=get_profile", false, "", "");
        login.send("");
        Intent started = shadowOf(activity).getNextStartedActivity();
        while (started != null && !StalkerLoginActivity.class.getName().equals(started.getComponent().getClassName()))
            started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(base + "/server/load.php?type=stb&action=get_profile", started.getStringExtra("url"));
    }

    @Test public void portalCookiesAreKeptPerProfile() {
        Profile other = new Profile();
        // A second stored profile, so the two jars write under different profiles.
        Host.db().insert(other);
        PortalCookieJar mine = new PortalCookieJar(WebViewManager.getInstance().getRequestHandler(), profile);
        PortalCookieJar theirs = new PortalCookieJar(WebViewManager.getInstance().getRequestHandler(), other);
        HttpUrl url = HttpUrl.get(base + "/c/index.html");
        mine.saveFromResponse(url, Arrays.asList(Cookie.parse(url, "mac=AA"), Cookie.parse(url, "lang=en"), Cookie.parse(url, "sid=1")));
        // lang is replaced and sid is removed by Max-Age=0, while mac stays.
        mine.saveFromResponse(url, Arrays.asList(Cookie.parse(url, "lang=ru"), Cookie.parse(url, "sid=; Max-Age=0")));
        theirs.saveFromResponse(url, Arrays.asList(Cookie.parse(url, "mac=BB")));
        // A new jar for the same profile reads what the first one stored, in the order it was
        // first stored.
        assertEquals("[mac=AA, lang=ru]", names(new PortalCookieJar(WebViewManager.getInstance().getRequestHandler(), profile).loadForRequest(url)));
        // The other profile's jar sees only its own cookie, here for another path on the same
        // host.
        assertEquals("[mac=BB]", names(theirs.loadForRequest(HttpUrl.get(base + "/other"))));
        assertEquals("[]", names(mine.loadForRequest(HttpUrl.get("http://localhost:" + server.getPort() + "/"))));
    }

    /**
     * Formats like List.toString, as name=value joined by ", "; an empty list gives "[]".
     */
    static String names(List<Cookie> cookies) {
        StringBuilder s = new StringBuilder();
        for (Cookie c : cookies) s.append(s.length() == 0 ? "" : ", ").append(c.name()).append('=').append(c.value());
        return "[" + s + "]";
    }

    /** The playlist that the DI component gave the Stalker hook. */
    static Playlist playlist(StalkerRequestHandler hook) throws Exception {
        // Reads the hook's private field view by name, so renaming that field breaks this lookup.
        Field f = StalkerRequestHandler.class.getDeclaredField("view");
        f.setAccessible(true);
        return (Playlist) f.get(hook);
    }

    /**
     * Reads the whole body as UTF-8; getData() must not be null.
     */
    static String read(WebResourceResponse response) throws Exception {
        return new String(org.apache.commons.io.IOUtils.toByteArray(response.getData()), StandardCharsets.UTF_8);
    }

    /**
     * A bare main-frame GET with no redirect, no gesture and an empty header map.
     */
    static WebResourceRequest get(String url) {
        Map<String, String> headers = new HashMap<>();
        return new WebResourceRequest() {
            @Override public android.net.Uri getUrl() { return android.net.Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return headers; }
        };
    }
}
