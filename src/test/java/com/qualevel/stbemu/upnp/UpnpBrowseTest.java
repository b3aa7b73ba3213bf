/*
 * Runs a small UPnP media server on loopback and checks that the app's portal objects find it and
 * browse it. An HTTP server on a free port answers every GET with one device description and
 * treats every POST as a ContentDirectory Browse, answering from the fixed tree in children(). A
 * UDP socket answers every datagram with a search response whose LOCATION points at that server.
 * setUp starts both servers, sets the search address, then builds the activity and finds its
 * WebView. The tests then drive the stbUPnP and gSTB bridges and check the scripts sent to the
 * page or the listings returned.
 */
package com.qualevel.stbemu.upnp;

import android.webkit.WebView;

import com.qualevel.stbemu.Host;
import com.qualevel.stbemu.activities.MainActivity;
import com.qualevel.stbemu.jsbridge.StbJavascriptApi;
import com.qualevel.stbemu.jsbridge.UpnpBridge;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** A UPnP media server on 127.0.0.1 (SSDP answer, description, ContentDirectory Browse) seen through the portal's objects. */
@RunWith(RobolectricTestRunner.class)
public class UpnpBrowseTest {
    /**
     * Fixed tree served by Browse: id 0 holds folder 1 and item 10, folder 1 holds folder 11 and
     * item 12, and folder 11 holds item 111. Any other id gives null, which the handler turns into
     * a 500.
     */
    static String children(String id) {
        switch (id) {
            case "0": return dir("1", "Videos") + file("10", "Clip", 1000);
            case "1": return dir("11", "Series") + file("12", "Movie", 5000);
            case "11": return file("111", "Episode", 70);
            default: return null;
        }
    }

    static String dir(String id, String title) { return "<container id='" + id + "'><dc:title>" + title + "</dc:title></container>"; }

    static String file(String id, String title, int size) { return "<item id='" + id + "'><dc:title>" + title + "</dc:title><res size='" + size + "'>http://h/</res></item>"; }

    /**
     * Lets expected JSON be written with single quotes; this works here because no expected value
     * holds an apostrophe.
     */
    static String q(String json) { return json.replace('\'', '"'); }

    HttpServer http;
    DatagramSocket ssdp;
    WebView page;

    @Before public void setUp() throws Exception {
        // Port 0 takes any free port; the SSDP reply reads the actual port back through
        // getAddress().
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", ex -> {
            // The context is "/", so every path gets this description, desc.xml included, and
            // POSTs to the control URL /cd reach this same handler.
            String body = "<root xmlns='urn:schemas-upnp-org:device-1-0'><device><friendlyName>Test Server</friendlyName><UDN>uuid:ts-1</UDN><serviceList>"
                    + "<service><serviceType>urn:schemas-upnp-org:service:ContentDirectory:1</serviceType><controlURL>/cd</controlURL></service></serviceList></device></root>";
            int code = 200;
            if ("POST".equals(ex.getRequestMethod())) {
                // The \A delimiter makes next() return the whole body, and the regex keeps only
                // the text of ObjectID. A body without one is passed whole, so children() gives
                // null.
                String didl = children(new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A").next().replaceAll("(?s).*<ObjectID>(.*)</ObjectID>.*", "$1"));
                code = didl == null ? 500 : 200;
                // The DIDL goes inside Result as escaped text; '&' is replaced first so the
                // entities added for '<' and '>' are not escaped twice.
                body = "<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'><s:Body><u:BrowseResponse xmlns:u='urn:schemas-upnp-org:service:ContentDirectory:1'><Result>"
                        + ("<DIDL-Lite xmlns='urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/' xmlns:dc='http://purl.org/dc/elements/1.1/'>" + didl + "</DIDL-Lite>")
                        .replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</Result></u:BrowseResponse></s:Body></s:Envelope>";
            }
            byte[] b = body.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(code, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        http.start();
        // Bound to loopback on a free port. The thread below answers each datagram, whatever it
        // holds, with the same response, and it ends when tearDown closes the socket and receive()
        // throws.
        ssdp = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        new Thread(() -> {
            byte[] buf = new byte[2048];
            byte[] reply = ("HTTP/1.1 200 OK\r\nST: upnp:rootdevice\r\nUSN: uuid:ts-1::upnp:rootdevice\r\nLOCATION: http://127.0.0.1:"
                    + http.getAddress().getPort() + "/desc.xml\r\n\r\n").getBytes(StandardCharsets.UTF_8);
            try {
                while (true) {
                    DatagramPacket p = new DatagramPacket(buf, buf.length);
                    ssdp.receive(p);
                    ssdp.send(new DatagramPacket(reply, reply.length, p.getSocketAddress()));
                }
            } catch (Exception closed) { }
        }).start();
        Host.prepare("http://127.0.0.1:9/c/index.html");
        // Carries the responder's loopback port and is set before the activity is built.
        System.setProperty("cling.search.address", "127.0.0.1:" + ssdp.getLocalPort());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs pending main-looper tasks so the view tree is in place before the WebView is looked
        // up.
        ShadowLooper.idleMainLooper();
        page = Host.findWebView(activity.getWindow().getDecorView());
    }

    @After public void tearDown() {
        // The host is stopped before the servers go down; closing ssdp also ends the responder
        // thread.
        Host.stop();
        http.stop(0);
        ssdp.close();
    }

    /**
     * Polls up to 100 more times at 100 ms, about ten seconds. It returns the last list even when
     * the server never appears, so the caller's assertEquals fails and shows that list.
     */
    String waitForServer(UpnpBridge upnp) throws InterruptedException {
        String list = upnp.JSON_getServerListSync();
        for (int i = 0; i < 100 && !list.contains("Test Server"); i++, Thread.sleep(100)) list = upnp.JSON_getServerListSync();
        return list;
    }

    String lastScript() {
        // Idles the main looper first, so scripts posted to it have run before the last one is
        // read.
        ShadowLooper.idleMainLooper();
        return shadowOf(page).getLastEvaluatedJavascript();
    }

    @Test(timeout = 30000) public void pageListsTheServerAndBrowsesItsRootAndAFolder() throws Exception {
        UpnpBridge upnp = (UpnpBridge) shadowOf(page).getJavascriptInterface("stbUPnP");
        // The UDN is listed without its uuid: prefix, and the server is then opened by that short
        // form.
        assertEquals(q("[{'FriendlyName':'Test Server','UDN':'ts-1'}]"), waitForServer(upnp));

        upnp.openServer("ts-1");
        // The expected order puts item 10 ahead of folder 1, the reverse of the DIDL order served.
        // Items come back as ContentType 62 and folders as 61.
        assertEquals(q("stbUPnP.onOpenServer([{'ID':'10','Title':'Clip','ContentType':62,'Resources':[]},"
                + "{'ID':'1','Title':'Videos','ContentType':61,'Resources':[]}], false)"), lastScript());
        upnp.openContext("1");
        assertEquals(q("stbUPnP.onOpenContext([{'ID':'12','Title':'Movie','ContentType':62,'Resources':[]},"
                + "{'ID':'11','Title':'Series','ContentType':61,'Resources':[]}], false)"), lastScript());
        // Id 404 makes the server answer 500; the bridge still calls back, with an empty list.
        upnp.openContext("404");
        assertEquals("stbUPnP.onOpenContext([], false)", lastScript());
    }

    @Test(timeout = 30000) public void serverIsMountedUnderMediaUpnp() throws Exception {
        waitForServer((UpnpBridge) shadowOf(page).getJavascriptInterface("stbUPnP"));
        StbJavascriptApi stb = (StbJavascriptApi) shadowOf(page).getJavascriptInterface("gSTB");

        // Each listing walks down the served tree by title: Videos is folder 1 and Series is
        // folder 11. The size comes from the res size attribute, and last_modified is 0.
        assertEquals(q("{'dirs':['Test Server/'],'files':[]}"), stb.ListDir("/media/UPnP/"));
        assertEquals(q("{'dirs':['Videos/'],'files':[{'name':'Clip','size':1000,'last_modified':0}]}"), stb.ListDir("/media/UPnP/Test Server/"));
        // No trailing slash here, yet the listing matches what a path with one would give.
        assertEquals(q("{'dirs':['Series/'],'files':[{'name':'Movie','size':5000,'last_modified':0}]}"), stb.ListDir("/media/UPnP/Test Server/Videos"));
        assertEquals(q("{'dirs':[],'files':[{'name':'Episode','size':70,'last_modified':0}]}"), stb.ListDir("/media/UPnP/Test Server/Videos/Series/"));
        // An unknown folder gives an empty listing, not an error.
        assertEquals(q("{'dirs':[],'files':[]}"), stb.ListDir("/media/UPnP/Test Server/Nope/"));
    }
}
