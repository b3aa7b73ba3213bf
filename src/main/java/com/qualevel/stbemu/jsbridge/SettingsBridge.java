package com.qualevel.stbemu.jsbridge;

import android.webkit.JavascriptInterface;
import com.qualevel.stbemu.core.host.HostContext;
import com.qualevel.stbemu.cache.bindings.CacheHelper;
import com.google.a.a.c_2;

/**
 * Adds settings calls on top of SystemBridge; only the LED mode is kept in memory.
 */
public class SettingsBridge extends SystemBridge {

    /**
     * Starts at 1. Only SetLedIndicatorMode changes it, and GetLedIndicatorState reports it.
     */
    private int ledMode = 1;

    public SettingsBridge(HostContext host) {
        super(host);
    }

    @JavascriptInterface
    String GetLedIndicatorState() {
        // Reports the stored mode as JSON with both levels fixed at 0, for example mode 1 gives
        // mode 1, levelBase 0 and levelBlink 0.
        return logStubReturn(CacheHelper.getGson().b(new LedState(ledMode, 0, 0)));
    }

    @JavascriptInterface
    public void SetLedIndicatorMode(int mode) {
        ledMode = mode;
        logStubCall(mode);
    }

    @JavascriptInterface
    public void SetListFilesExt(String ext) {
        logStubCall(ext);
    }

    @JavascriptInterface
    public void SetScreenSaverTime(int delay) {
        ignore(delay);
        // The delay is stored on the device component under the key "ssaverDelay".
        getDeviceComponent().a("ssaverDelay", delay);
    }

    @JavascriptInterface
    public int SetSpeed(int speed) {
        ignore(speed);
        getCaptureSettings().setSpeed2(speed);
        // Always returns 0 after storing the speed, whatever speed was given.
        return 0;
    }

    /**
     * Gson shape for the LED state; the c_2 annotations set the JSON field names.
     */
    private static final class LedState {

        @c_2(a = "mode")
        int mode = 0;

        @c_2(a = "levelBase")
        int levelBase = 0;

        @c_2(a = "levelBlink")
        int levelBlink = 0;

        LedState(int mode, int levelBase, int levelBlink) {
            this.mode = mode;
            this.levelBase = levelBase;
            this.levelBlink = levelBlink;
        }
    }

    @JavascriptInterface
    public void SetScreenSaverImplUrl(String url) {
        logStubCall(url);
    }

    @JavascriptInterface
    public String DefaultTtxSubCharset() {
        return logStubReturn("");
    }

    @JavascriptInterface
    public String ForceTtxSubCharset() {
        return logStubReturn("");
    }
}
