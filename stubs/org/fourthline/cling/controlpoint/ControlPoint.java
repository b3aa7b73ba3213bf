// Stand-in for Cling's org.fourthline.cling.controlpoint.ControlPoint: an SSDP search (M-SEARCH over UDP, UPnP Device
// Architecture 1.0) whose answers' descriptions fill the Registry, and a thread pool that runs Browse callbacks.
// The search goes to the SSDP multicast group unless the system property cling.search.address (host:port) names
// another target, e.g. a test server on 127.0.0.1.
package org.fourthline.cling.controlpoint;

import android.util.Log;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.fourthline.cling.model.message.header.STAllHeader;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.registry.Registry;
import org.fourthline.cling.support.contentdirectory.callback.Browse;

public class ControlPoint {
    private static final Pattern LOCATION = Pattern.compile("(?im)^LOCATION:\\s*(\\S+)");
    private final Registry registry;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "cling");
        t.setDaemon(true);
        return t;
    });

    public ControlPoint(Registry registry) { this.registry = registry; }

    /**
     * Returns nothing, unlike Cling's ControlPoint, which returns the callback's Future.
     */
    public void execute(Browse callback) { pool.execute(callback); }

    /** Returns at once; devices are added to the registry as their descriptions are read (within about 4 s). */
    public void search(STAllHeader header) { pool.execute(() -> search(header.getString(), 3)); }

    public void shutdown() { pool.shutdownNow(); }

    private void search(String target, int mx) {
        String to = System.getProperty("cling.search.address", "239.255.255.250:1900");
        int colon = to.lastIndexOf(':');
        Set<String> seen = new HashSet<>();
        try (DatagramSocket socket = new DatagramSocket()) {
            byte[] m = ("M-SEARCH * HTTP/1.1\r\nHOST: " + to + "\r\nMAN: \"ssdp:discover\"\r\nMX: " + mx + "\r\nST: " + target + "\r\n\r\n").getBytes("UTF-8");
            DatagramPacket request = new DatagramPacket(m, m.length, InetAddress.getByName(to.substring(0, colon)), Integer.parseInt(to.substring(colon + 1)));
            socket.send(request);
            socket.send(request);
            byte[] buf = new byte[4096];
            // Only answers within MX+1 s count; Cling keeps listening and also registers devices
            // from NOTIFY announcements.
            for (long end = System.currentTimeMillis() + mx * 1000L + 1000, left; (left = end - System.currentTimeMillis()) > 0; ) {
                DatagramPacket answer = new DatagramPacket(buf, buf.length);
                socket.setSoTimeout((int) left);
                try {
                    socket.receive(answer);
                } catch (SocketTimeoutException e) {
                    break;
                }
                Matcher location = LOCATION.matcher(new String(buf, 0, answer.getLength(), "UTF-8"));
                if (location.find() && seen.add(location.group(1))) {
                    String url = location.group(1);
                    pool.execute(() -> add(url));
                }
            }
        } catch (Exception e) {
            Log.w("ControlPoint", "search failed", e);
        }
    }

    private void add(String location) {
        try {
            registry.addDevice(RemoteDevice.read(new URL(location)));
        } catch (Exception e) {
            Log.w("ControlPoint", "cannot read " + location, e);
        }
    }
}
