/*
 * Extends the firmware update bridge with one more script-callable method, setAutoUpdateInitAttr,
 * which only passes its url to logStubCall and changes no state.
 */
package com.qualevel.stbemu.jsbridge;

import android.webkit.JavascriptInterface;

import com.qualevel.stbemu.browser.api.HostContext;

public class AutoUpdateBridge extends FirmwareUpdateBridge {
    public AutoUpdateBridge(HostContext context) {
        super(context);
    }

    @JavascriptInterface
    public void setAutoUpdateInitAttr(String url) {
        logStubCall(url);
    }
}
