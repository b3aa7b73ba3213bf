/*
 * Lets page JavaScript read two flags and create XhrRequest objects through the WebView's
 * JavaScript interface. The flags are static, so every bridge instance sees the same values, and
 * package code changes them through the static setters.
 */
package com.qualevel.stbemu.webview;

import android.webkit.JavascriptInterface;

import com.qualevel.stbemu.actions2.ActionHelper;
import com.qualevel.stbemu.browser.api.HostContext;
import com.qualevel.stbemu.scripting.ScriptApi;
import com.tvge.iptvstore.com.R;

import timber.log.Timber;

public final class JsBridge extends ScriptApi {

    private static boolean blockChannels = true;
    private static boolean convertAjaxXml = true;

    /**
     * Read once when the class is initialized; the javascript: prefix lets the resource text be
     * loaded into a WebView as a URL.
     */
    private static final String xmlHttpRequestScript = "javascript: " + ActionHelper.readRawResource(R.raw.xmlhttprequest);

    public JsBridge(HostContext context) {
        super(context);
    }

    @JavascriptInterface
    public boolean doBlockChannels() {
        return blockChannels;
    }

    @JavascriptInterface
    public boolean convertAjaxXmlResponse() {
        return convertAjaxXml;
    }

    @JavascriptInterface
    public XhrRequest createRequest(String method, String url) {
        // Any exception from the XhrRequest constructor is logged and becomes a null result, so
        // the page receives null instead of an error.
        try {
            return new XhrRequest(context, method, url);
        } catch (Exception e) {
            Timber.e(e);
        }
        return null;
    }

    static String getXmlHttpRequestScript() {
        return xmlHttpRequestScript;
    }

    static void setBlockChannels(boolean value) {
        blockChannels = value;
    }

    static void setConvertAjaxXml(boolean value) {
        convertAjaxXml = value;
    }
}
