/*
 * Script-facing window controls for one web view: navigation calls log through logStubCall and
 * then forward to the inherited HostContext, close removes that context from WebViewManager, and
 * getCurrentUrl and windowId report the context's URL and id. FocusMiddleWindow, FocusTopWindow,
 * SetZoomFactor and ToggleFullScreenMode only log the call.
 */
package com.qualevel.stbemu.jsbridge;

import android.webkit.JavascriptInterface;

import com.qualevel.stbemu.browser.api.HostContext;
import com.qualevel.stbemu.scripting.ScriptApi;
import com.qualevel.stbemu.webview.WebViewManager;

public class WebWindowBridge extends ScriptApi {
    public WebWindowBridge(HostContext context) {
        super(context);
    }

    @JavascriptInterface
    public void close() {
        logStubCall();

        // Removes this bridge's own context, so the calling page's web view is the one taken out
        // of the manager.
        WebViewManager.getInstance().removeWebView(context);
    }

    @JavascriptInterface
    public void FocusMiddleWindow() {
        logStubCall();
    }

    @JavascriptInterface
    public void FocusTopWindow() {
        logStubCall();
    }

    @JavascriptInterface
    public String getCurrentUrl() {
        return passThrough(context.getUrl());
    }

    @JavascriptInterface
    public void NavigateBack() {
        logStubCall();

        context.goBack();
    }

    @JavascriptInterface
    public void NavigateForward() {
        logStubCall();

        context.goForward();
    }

    @JavascriptInterface
    public void ReloadDocument() {
        logStubCall();

        context.reload();
    }

    @JavascriptInterface
    public void SetZoomFactor(int zoom) {
        logStubCall(zoom);
    }

    @JavascriptInterface
    public void StopLoading() {
        logStubCall();

        context.stopLoading();
    }

    @Deprecated
    @JavascriptInterface
    public void ToggleFullScreenMode() {
        logStubCall();
    }

    @JavascriptInterface
    public int windowId() {
        return passThrough(context.getWebViewId());
    }
}
