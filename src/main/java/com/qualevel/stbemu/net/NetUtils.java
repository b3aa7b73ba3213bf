/*
 * Reads MAC addresses from the device's network interfaces or its Wi-Fi service, and escapes
 * strings for URLs. The three interface scanners share one formatting step: each hardware address
 * byte becomes two uppercase hex digits followed by a colon, and the last colon is dropped.
 * UriParser uses urlEncode for the query and fragment.
 */
package com.qualevel.stbemu.net;

import android.content.Context;
import android.net.wifi.WifiManager;

import timber.log.Timber;

import java.io.UnsupportedEncodingException;
import java.net.NetworkInterface;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;

public class NetUtils {
    /**
     * A null name takes the first interface listed; otherwise interfaces are matched by name,
     * ignoring case. The first hit ends the search: if it has no hardware address the result is an
     * empty string. Any exception is printed and also yields an empty string.
     */
    public static String getMacAddress2(String interfaceName) {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (interfaceName != null) {
                    if (!nif.getName().equalsIgnoreCase(interfaceName)) {
                        continue;
                    }
                }

                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // %02X prints a byte as two uppercase hex digits and shows a negative byte as
                    // its unsigned value, so -1 gives FF. The bytes 0x0A and 0x1B build 0A:1B:
                    // before the trim.
                    res1.append(String.format("%02X:", b));
                }

                // Guards the trim for a zero-length address, where deleteCharAt would throw.
                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * Unlike getMacAddress2, this skips loopback interfaces and keeps looking past interfaces
     * without a hardware address. Exceptions are dropped silently and give an empty string.
     */
    public static String findMacAddress() {
        Timber.d("Looking for first available MAC address..");
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                Timber.d("Checking interface " + nif.getName() + ": " + nif.getName());

                if (nif.isLoopback()) {
                    Timber.d("........Skipping loopback interface");
                    continue;
                }

                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes != null) {
                    StringBuilder res1 = new StringBuilder();
                    for (byte b : macBytes) {
                        res1.append(String.format("%02X:", b));
                    }

                    if (res1.length() > 0) {
                        res1.deleteCharAt(res1.length() - 1);
                    }

                    String result = res1.toString();
                    Timber.d("Found MAC:" + result);
                    return result;
                }
            }
        } catch (Exception ex) {
        }
        return "";
    }

    /**
     * Same search as findMacAddress, but it also records the interface name. The returned MacInfo
     * is never null; if nothing is found, both of its fields stay null.
     */
    public static MacInfo findMacDetails() {
        Timber.d("Looking for first available MAC address..");
        MacInfo info = new MacInfo();
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                Timber.d("Checking interface " + nif.getName() + ": " + nif.getName());

                if (nif.isLoopback()) {
                    Timber.d("........Skipping loopback interface");
                    continue;
                }

                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes != null) {
                    StringBuilder res1 = new StringBuilder();
                    for (byte b : macBytes) {
                        res1.append(String.format("%02X:", b));
                    }

                    if (res1.length() > 0) {
                        res1.deleteCharAt(res1.length() - 1);
                    }

                    String result = res1.toString();
                    Timber.d("Found MAC:" + result);
                    info.address = result;
                    info.interfaceName = nif.getName();
                    return info;
                }
            }
        } catch (Exception ex) {
        }
        return info;
    }

    public static String getWifiMacAddress(Context ctx) {
        WifiManager wifiMan = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);

        return wifiMan.getConnectionInfo().getMacAddress();
    }

    public static String getEth0MacAddress() {
        return getMacAddress2("eth0");
    }

    /**
     * Each of the six characters is replaced in its own pass. Percent signs are left alone, so
     * existing escapes stay as they are. Example: a b-c becomes a%20b%2Dc.
     */
    public static String escapeUnsafe(String input) {
        input = input.replace("|", "%7C");
        input = input.replace(" ", "%20");
        input = input.replace("{", "%7B");
        input = input.replace("}", "%7D");
        input = input.replace("\"", "%22");
        input = input.replace("-", "%2D");

        return input;
    }

    /**
     * Null in gives null out. URLEncoder form-encodes the text as UTF-8, and then some escapes are
     * reverted. Every + becomes %20, which only spaces produce, because a literal plus was already
     * encoded as %2B. Example: a b:c=1 becomes a+b%3Ac%3D1 and then a%20b:c=1.
     */
    public static String urlEncode(String source) {
        if (source == null) return null;

        try {
            source = URLEncoder.encode(source, "UTF-8");

            source = source
                    .replaceAll("\\-", "%2D")
                    .replaceAll("%28", "(")
                    .replaceAll("%29", ")")
                    .replaceAll("\\+", "%20")
                    .replaceAll("%27", "'")
                    .replaceAll("%21", "!")
                    .replaceAll("%7E", "~")
                    .replaceAll("%3A", ":")
                    .replaceAll("%2C", ",")
                    .replaceAll("%3D", "=")
                    .replaceAll("%26", "&");
        } catch (UnsupportedEncodingException e) {
            // the input is returned unchanged
        }
        return source;
    }

    public static class MacInfo {
        public String address;
        public String interfaceName;
    }
}
