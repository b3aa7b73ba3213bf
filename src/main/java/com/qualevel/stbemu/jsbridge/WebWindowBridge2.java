/*
 * Base JavaScript bridge over ScriptApi whose window and bookmark methods only pass their
 * arguments to logStubCall. BrowserWebBridge and WebFaceBridge build on it, and WebFaceBridge
 * overrides closeWebWindow, InitWebWindow and setBookmarkImplUrl only to call these methods.
 */
package com.qualevel.stbemu.jsbridge;

import android.webkit.JavascriptInterface;

import com.qualevel.stbemu.browser.api.HostContext;
import com.qualevel.stbemu.scripting.ScriptApi;

public class WebWindowBridge2 extends ScriptApi {

    public WebWindowBridge2(HostContext hostContext) {
        super(hostContext);
    }

    @JavascriptInterface
    public void closeWebWindow() {
        logStubCall();
    }

    @JavascriptInterface
    public void InitWebWindow() {
        logStubCall();
    }

    @JavascriptInterface
    public void openWebFavorites() {
        logStubCall();
    }

    @JavascriptInterface
    public void setBookmarkImplUrl(String url) {
        logStubCall(url);
    }

    @JavascriptInterface
    @Deprecated
    public void setVirtualKeyboardImplUrl(String url) {
        logStubCall(url);
    }

}
