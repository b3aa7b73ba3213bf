/*
 * Exposes browser-window operations to page JavaScript on top of WebWindowBridge2. Some calls open
 * URLs through intents or ActionHelper, others use the shared settingsStore to load, raise and
 * focus web views, and several only hand their arguments to logStubCall. Methods annotated
 * @JavascriptInterface are called on a WebView background thread, so the ones that create or raise
 * windows post that work through ActionHelper.runOnUiThread and return at once. openWebWindow
 * resolves relative "/home/web" paths against the EPG portal URL from SettingsManager, then sends
 * "_blank" targets to ActionHelper.openUrl and every other target to a window.open script run in
 * the current context.
 */
package com.qualevel.stbemu.jsbridge;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.qualevel.stbemu.actions2.ActionHelper;
import com.qualevel.stbemu.actions2.SettingsManager;
import com.qualevel.stbemu.browser.api.HostContext;
import com.qualevel.stbemu.webview.MyWebView;
import com.qualevel.stbemu.webview.RequestHandlerHolder;

import java.net.URI;

import timber.log.Timber;

public class BrowserWebBridge extends WebWindowBridge2 {

    public BrowserWebBridge(HostContext hostContext) {
        super(hostContext);
    }

    @JavascriptInterface
    public void addBrowserBookmark() {
        logStubCall();
    }

    @JavascriptInterface
    public String getCurrentTitle() {
        return passThrough(context.getTitle());
    }

    @JavascriptInterface
    public boolean IsWebWindowExist() {
        return logStubReturn(true);
    }

    @JavascriptInterface
    public void LoadUrl(String url) {
        Timber.d("LoadUrl(%s)", url);

        // The intent carries only the parsed URI and the browsable category, and it is started
        // from the inherited activity on the calling thread without posting.
        Intent i = new Intent();
        i.setData(Uri.parse(url));
        i.addCategory(Intent.CATEGORY_BROWSABLE);
        activity.startActivity(i);
    }

    @JavascriptInterface
    public void openMediaPlayer(String url, String externalPlayerTag) {
        logStubCall(url, externalPlayerTag);
    }

    @JavascriptInterface
    public void openWebFavorites(String url, String caption) {
        ignore(url, caption);
        Context context = getContext();
        // The window load is posted to the UI thread, so this returns before the window exists;
        // caption plays no part in what is opened.
        ActionHelper.runOnUiThread(context, () -> openInWindow(context, url));
    }

    void openInWindow(Context context, String url) {
        // focusWindow is the step chained after settingsStore.loadUrl for the new window.
        settingsStore.loadUrl(context, url).a(this::focusWindow);
    }

    void focusWindow(HostContext hostContext) {
        // The window is made top in the store before it asks for input focus.
        settingsStore.setTopWebView(hostContext);
        hostContext.requestFocus();
    }

    @JavascriptInterface
    public void openWebWindow(String url) {
        // The one-argument form fixes the target at "_blank", so it always takes the
        // ActionHelper.openUrl path.
        openWebWindow(url, "_blank");
    }

    @JavascriptInterface
    public void openWebWindow(String url, String target) {
        ignore(url, target);

        try {
            // The portal URL is parsed before the null check, so it is read on every call; any
            // exception it throws lands in the catch below.
            Uri uri = Uri.parse(SettingsManager.getInstance().getEpg().getPortalUrl());
            if (url == null) {
                Timber.d("Url is NULL");
                return;
            }
            String new_url = url;
            // Absolute http, https and chrome URLs skip rewriting; anything else is treated as
            // relative to the portal.
            if (!url.startsWith("http://") && !url.startsWith("https://") && !url.startsWith("chrome://")) {
                String scheme = uri.getScheme();

                // For a content-scheme portal, "/home/web" is swapped for the local-file content
                // provider prefix, so "/home/web/a.html" becomes that prefix followed by
                // "/a.html".
                if (url.startsWith("/home/web") && scheme != null && "content".equals(scheme)) {
                    Timber.d("portal_url = %s", uri);
                    new_url = url.replace("/home/web", "content://com.qualevel.stb.emu.free.localfile");

                } else if (!url.endsWith("/")) {
                    String segment = uri.getLastPathSegment();
                    int pos = segment != null ? uri.toString().indexOf(segment) : uri.toString().length();
                    String query = uri.getQuery();
                    Timber.d("pos = %s, segment = %s", pos, segment);
                    String portal_url = uri.toString().substring(0, pos);
                    new_url = url.replace("/home/web/", portal_url.split("\\?")[0]) + (query != null ? "?" + query : "");
                } else {
                    // A URL ending in "/" has "/home/web/" replaced by the full portal URL plus
                    // "/", with the portal query kept inside it.
                    new_url = url.replace("/home/web/", uri.toString() + "/");
                }
            }

            final String resolved = new_url;
            // Only the exact "_blank" target goes to ActionHelper.openUrl; any other target,
            // including "downloadManager", goes to the popup script on the UI thread.
            if ("_blank".equals(target)) {
                ActionHelper.openUrl(getContext(), resolved);
            } else {
                Timber.d("new_url: %s -> %s", new_url, uri.toString());
                ActionHelper.runOnUiThread(getContext(), () -> openPopup(resolved));
            }
        } catch (Exception exception) {
            Timber.e(exception);
        }
    }

    void openPopup(String url) {
        openPopupScript(url);
    }

    private void openPopupScript(String url) {
        try {
            // keep the url inside the single-quoted script literal
            String escapedUrl = url != null ? url.replace("\\", "\\\\").replace("'", "\\'") : null;
            // The second format argument is the literal "_blank", so window.open always uses that
            // target, whatever target openWebWindow received.
            context.loadUrl(String.format("javascript: window.open('%1$s', '%2$s', 'resizable=yes,scrollbars=yes,status=no,width=100,height=100')", escapedUrl, "_blank"));
        } catch (Exception exception) {
            Timber.e(exception);
        }
    }

    @JavascriptInterface
    public void openDownloadManager(String url) {
        ignore(url);
        // The "downloadManager" target is not "_blank", so the URL opens through the popup script.
        openWebWindow(url, "downloadManager");
    }

    @JavascriptInterface
    public void setVirtualMouseMode(boolean virtual) {
        logStubCall(virtual);
    }

    @JavascriptInterface
    public void showBrowserBookmarks() {
        logStubCall();
    }

    @JavascriptInterface
    public void showPortalWindow() {
        ignore();
        ActionHelper.runOnUiThread(getContext(), this::showPortal);
    }

    void showPortal() {
        // The portal web view is made top by handing setTopWebView of the same store to the lookup
        // result.
        com.b.a.h_2<HostContext> results = settingsStore.getPortalWebView();
        RequestHandlerHolder windowManager = settingsStore;
        results.a(windowManager::setTopWebView);
    }

    @JavascriptInterface
    public boolean windowLoad(int windowId, String pageUrl) {
        // The found window is cast to MyWebView so that loadPortalUrl can be called; URI.create
        // throws IllegalArgumentException for a malformed pageUrl.
        settingsStore.getWebViewsById(windowId)
                .a((com.b.a.a.c_2<Object, MyWebView>) o -> (MyWebView) o)
                .a(w -> { w.loadPortalUrl(URI.create(pageUrl), true); });
        // The return value comes from passThrough(true, ...) and does not depend on the lookup.
        return passThrough(true, windowId, pageUrl);
    }
}
