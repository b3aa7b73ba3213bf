/*
 * Exposes time-shift commands to page JavaScript through @JavascriptInterface methods, each
 * passing its arguments to the ScriptApi helpers logStubCall, logStubCallWithResult or ignore. The
 * int-returning methods pass Integer 0 as the value to logStubCallWithResult and return its result
 * unboxed. Five of the methods also write into the store from getDeviceComponent: the duration
 * under ts_time, the folder under ts_path, and the on or off flag under ts_on.
 */
package com.qualevel.stbemu.jsbridge;

import android.webkit.JavascriptInterface;

import com.qualevel.stbemu.browser.api.HostContext;
import com.qualevel.stbemu.scripting.ScriptApi;

public class TimeShiftBridge extends ScriptApi {
    /**
     * Public and mutable; the constructor sets it to "TimeShift", and other code can read or
     * replace it.
     */
    public String prefix;

    public TimeShiftBridge(HostContext hostContext) {
        super(hostContext);
        this.prefix = "TimeShift";
    }

    public @JavascriptInterface void EnterTimeShift() {
        this.logStubCall(new Object[0]);
    }

    public @JavascriptInterface void ExitTimeShift() {
        this.logStubCall(new Object[0]);
    }

    public @JavascriptInterface void ExitTimeShiftAndSave() {
        this.logStubCall(new Object[0]);
    }

    public @JavascriptInterface void ExitTimeShiftAndSaveDuration(String first, int duration) {
        // The int is boxed into the Object array so the helper receives every argument as an
        // Object.
        this.logStubCall(new Object[]{first, Integer.valueOf(duration)});
    }

    public @JavascriptInterface void SetSlidingMode(boolean enabled) {
        this.logStubCall(new Object[]{Boolean.valueOf(enabled)});
    }

    public @JavascriptInterface void SetTimeShiftDurationMax(int duration) {
        this.logStubCall(new Object[]{Integer.valueOf(duration)});
        // Writes the same ts_time key as SetMaxDuration, so whichever of the two runs last decides
        // the stored value.
        this.getDeviceComponent().put("ts_time", Integer.valueOf(duration));
    }

    public @JavascriptInterface void SetTimeShiftFolder(String folder) {
        this.logStubCall(new Object[]{folder});
        // The folder string is stored under ts_path exactly as passed, with no checks here.
        this.getDeviceComponent().put("ts_path", folder);
    }

    public @JavascriptInterface void SetTimeShiftSlidingMode(int mode) {
        this.logStubCall(new Object[]{Integer.valueOf(mode)});
    }

    public @JavascriptInterface int TimeShiftEnter(int value) {
        // The Integer that comes back is unboxed; the caller's value goes only into the argument
        // array, not into the result.
        return this.logStubCallWithResult(Integer.valueOf(0), new Object[]{Integer.valueOf(value)}).intValue();
    }

    public @JavascriptInterface int TimeShiftExit() {
        return this.logStubCallWithResult(Integer.valueOf(0)).intValue();
    }

    public @JavascriptInterface int TimeShiftExitAndSave(String first, String second) {
        return this.logStubCallWithResult(Integer.valueOf(0), new Object[]{first, second}).intValue();
    }

    public @JavascriptInterface int TimeShiftExitAndSaveDuration(String first, String second, int duration) {
        return this.logStubCallWithResult(Integer.valueOf(0), new Object[]{first, second, Integer.valueOf(duration)}).intValue();
    }

    public @JavascriptInterface void TimeShiftOff() {
        // Calls ignore rather than logStubCall, then stores false under ts_on; TimeShiftOn mirrors
        // this with true.
        this.ignore(new Object[0]);
        this.getDeviceComponent().put("ts_on", Boolean.valueOf(false));
    }

    public @JavascriptInterface void TimeShiftOn() {
        this.ignore(new Object[0]);
        this.getDeviceComponent().put("ts_on", Boolean.valueOf(true));
    }

    /**
     * Same effect as SetTimeShiftDurationMax: the call is logged and the duration is stored under
     * ts_time.
     */
    public @JavascriptInterface void SetMaxDuration(int duration) {
        this.logStubCall(new Object[]{Integer.valueOf(duration)});
        this.getDeviceComponent().put("ts_time", Integer.valueOf(duration));
    }
}
