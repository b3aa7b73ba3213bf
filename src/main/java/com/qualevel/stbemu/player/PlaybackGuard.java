/*
 * Keeps one multicast lock for the process in a static field. prepareMulticast and beforeStop
 * share the class monitor, so acquire and release never interleave. ExoPlayer calls beforeStop
 * before stopping its instance.
 */
package com.qualevel.stbemu.player;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.util.DisplayMetrics;
import timber.log.Timber;

/**
 * Static helpers around playback: the screen size, and the Wi-Fi multicast lock that udp/rtp
 * multicast streams need (held from prepareMulticast until beforeStop).
 */
final class PlaybackGuard {
    private static WifiManager.MulticastLock multicastLock;

    private PlaybackGuard() {
    }

    static DisplayMetrics getDisplayMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics gives the full display size, including areas taken by system bars.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }

    static synchronized void prepareMulticast(Context context) {
        if (multicastLock == null) {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // Without a WifiManager no lock is created, and the next call tries again.
            if (wifi == null) {
                return;
            }
            multicastLock = wifi.createMulticastLock("stb-multicast");
            // Not reference counted: one release frees the lock however often prepareMulticast
            // acquired it.
            multicastLock.setReferenceCounted(false);
        }
        try {
            multicastLock.acquire();
        } catch (SecurityException e) {
            Timber.e(e);
        }
    }

    static synchronized void beforeStop() {
        if (multicastLock != null && multicastLock.isHeld()) {
            multicastLock.release();
        }
    }
}
