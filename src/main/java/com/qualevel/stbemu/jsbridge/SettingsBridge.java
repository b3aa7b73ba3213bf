/*
 * Adds LED, screen-saver, speed and teletext-charset calls to the JavaScript bridge. Only the LED
 * mode is kept in this class: SetLedIndicatorMode stores it and GetLedIndicatorState reads it back
 * as JSON. Screen-saver delay and speed are handed to inherited objects, and the remaining calls
 * only log or return an empty string.
 */
package com.qualevel.stbemu.jsbridge;

import android.webkit.JavascriptInterface;
import com.qualevel.stbemu.browser.api.HostContext;
import com.qualevel.stbemu.cache.bindings.CacheHelper;
import com.google.gson.annotations.SerializedName;

public class SettingsBridge extends SystemBridge {

    /**
     * Starts at 1, so GetLedIndicatorState reports mode 1 until SetLedIndicatorMode is first
     * called.
     */
    private int ledMode = 1;

    public SettingsBridge(HostContext host) {
        super(host);
    }

    @JavascriptInterface
    public String GetLedIndicatorState() {
        // After SetLedIndicatorMode(3), the JSON carries mode 3 with levelBase and levelBlink both
        // 0.
        return logStubReturn(CacheHelper.getGson().toJson(new LedState(ledMode, 0, 0)));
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
        getDeviceComponent().a("ssaverDelay", delay);
    }

    @JavascriptInterface
    public int SetSpeed(int speed) {
        ignore(speed);
        getCaptureSettings().setSpeed2(speed);
        // Returns 0 whatever speed was given.
        return 0;
    }

    /**
     * Gson shape for the LED state; the SerializedName annotations set the JSON field names.
     */
    private static final class LedState {

        @SerializedName("mode")
        int mode = 0;

        @SerializedName("levelBase")
        int levelBase = 0;

        @SerializedName("levelBlink")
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
