/*
 * Extends BrowserWebBridge with the window-management calls that page JavaScript uses, keyed by
 * integer window ids held in settingsStore. Show, hide, close and list calls act on the store
 * directly. openWebFace and windowInit create a window on the UI thread and wait in runForWindowId
 * until the new id is set or 5 s pass, returning the starting -1 if no id arrived. Strings
 * returned to JavaScript are Gson JSON from the nested WindowInfo, WindowListResult and
 * EmptyJsonHolder classes. The @Deprecated overrides only call the superclass; they repeat
 * @JavascriptInterface because Java method annotations are not inherited.
 */
package com.qualevel.stbemu.jsbridge;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.qualevel.stbemu.actions2.ActionHelper;
import com.qualevel.stbemu.browser.api.HostContext;
import com.qualevel.stbemu.cache.bindings.CacheHelper;
import com.qualevel.stbemu.webview.MyWebView;
import com.google.gson.annotations.SerializedName;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import timber.log.Timber;

public class WebFaceBridge extends BrowserWebBridge {
    public WebFaceBridge(HostContext hostContext) {
        super(hostContext);
    }

    @Override
    @JavascriptInterface
    @Deprecated
    public void addBrowserBookmark() {
        super.addBrowserBookmark();
    }

    @Override
    @JavascriptInterface
    @Deprecated
    public void closeWebWindow() {
        super.closeWebWindow();
    }

    @JavascriptInterface
    public boolean closeWindow(int windowId) {
        // This is the same store call as windowClose; the return comes from passThrough(true, ...)
        // whatever the store does.
        settingsStore.removeWebView(windowId);
        return passThrough(true, windowId);
    }

    @JavascriptInterface
    public String getCurrWebUrl() {
        return passThrough(context.getUrl());
    }

    @JavascriptInterface
    public String GetFocusedInputInfo() {
        // The JSON of a field-less object, an empty JSON object, is handed to logStubReturn.
        return logStubReturn(new EmptyJsonHolder().toString());
    }

    @JavascriptInterface
    public void hideWindow(int windowId) {
        ignore(windowId);
        // Hides the view by setting it GONE directly, unlike windowHide, which goes through
        // settingsStore.hideWebView and skips window id 1.
        settingsStore.getWebViewsById(windowId).a(w -> { w.setVisibility(View.GONE); });
    }

    @JavascriptInterface
    public void InitWebWindow(String url, String target) {
        logStubCall(url, target);
    }

    @JavascriptInterface
    public void InitWebWindow(String user) {
        logStubCall(user);
    }

    @Override
    @JavascriptInterface
    @Deprecated
    public void InitWebWindow() {
        super.InitWebWindow();
    }

    @JavascriptInterface
    public boolean IsScreenSaverWindowExist() {
        return logStubReturn(false);
    }

    @JavascriptInterface
    public boolean IsWebVkWindowExist() {
        return logStubReturn(false);
    }

    @Override
    @JavascriptInterface
    @Deprecated
    public void openDownloadManager(String url) {
        super.openDownloadManager(url);
    }

    @Override
    @JavascriptInterface
    @Deprecated
    public void openMediaPlayer(String url, String externalPlayerTag) {
        super.openMediaPlayer(url, externalPlayerTag);
    }

    @JavascriptInterface
    public void openWebCfgPortal(String url) {
        logStubCall(url);
    }

    @JavascriptInterface
    public int openWebFace(String url) {
        ignore(url);

        int result;
        try {
            // Paths under "/home/web" never open a bridge window. The query is parsed only to find
            // a url parameter for an external browser, and 0 is returned either way.
            if (url.startsWith("/home/web")) {
                URL _url = new URL("file://" + url);
                String query = _url.getQuery();
                String[] urlParams = query != null ? query.split("&") : new String[0];
                HashMap<String, String> map = new HashMap<>();

                for (String param : urlParams) {
                    // The limit of 2 keeps any "=" inside a value. Params with no "=" are logged
                    // and skipped, and for a repeated key the last value wins. For example,
                    // "url=http%3A%2F%2Fa.b%2F&k" maps url to the encoded value and logs a warning
                    // for k.
                    String[] p = param.split("=", 2);
                    if (p.length == 2) {
                        map.put(p[0], p[1]);
                    } else {
                        Timber.w("Incorrect query param length (%s): -> %d", param, p.length);
                    }
                }

                if (map.containsKey("url")) {
                    String urlParam = URLDecoder.decode(map.get("url"), "utf-8");
                    Timber.d("Loading url %s in external browser", urlParam);

                    Intent i = new Intent("android.intent.action.VIEW", Uri.parse(urlParam));
                    i.addCategory(Intent.CATEGORY_BROWSABLE);
                    getContext().startActivity(i);
                } else {
                    Timber.w("URL param not found!");
                }

                result = 0;
            } else {
                // Other URLs open as a bridge window, and -1 stays the answer if no id is set in
                // time.
                AtomicInteger webViewId = new AtomicInteger(-1);
                Context context = getContext();
                result = runForWindowId(() -> loadWebFace(context, url, webViewId), webViewId);
            }
        } catch (MalformedURLException | UnsupportedEncodingException exception) {
            Timber.e(exception);
            result = 0;
        }

        Timber.d("--> %d", result);
        return result;
    }

    /**
     * Runs a window task on the UI thread and waits up to 5 s for the id it sets.
     */
    int runForWindowId(Runnable task, AtomicInteger id) {
        // The latch is counted down in finally, so a task that throws still releases the waiting
        // thread at once instead of after the timeout.
        java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
        ActionHelper.runOnUiThread(activity, () -> {
            try {
                task.run();
            } finally {
                done.countDown();
            }
        });
        try {
            // The await result is not checked, so on timeout the id is returned as it stands; an
            // interrupt restores the thread's interrupt flag before returning.
            done.await(5, java.util.concurrent.TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // Returns whatever the task has set so far, for example -1 when the caller's AtomicInteger
        // was never written.
        return id.get();
    }

    void loadWebFace(Context context, String url, AtomicInteger window) {
        // The id reaches the AtomicInteger only through window::set at the end of this chain.
        settingsStore.loadUrl(context, url)
                .a(HostContext::getWebViewId)
                .a(window::set);
    }

    @Override
    @JavascriptInterface
    @Deprecated
    public void openWebFavorites(String url, String caption) {
        super.openWebFavorites(url, caption);
    }

    @Override
    @JavascriptInterface
    @Deprecated
    public void openWebWindow(String url) {
        super.openWebWindow(url);
    }

    @Override
    @JavascriptInterface
    @Deprecated
    public void openWebWindow(String url, String target) {
        super.openWebWindow(url, target);
    }

    @JavascriptInterface
    public void raiseWebFaceWindow() {
        logStubCall();
    }

    @JavascriptInterface
    public void raiseWebWindow() {
        logStubCall();
    }

    @JavascriptInterface
    public void resizeWebWindow(int x, int y, int width, int height) {
        ignore(x, y, width, height);
        // Size is applied before position, the reverse of the argument order.
        context.resizeTo2(width, height);
        context.moveTo2(x, y);
    }

    @Override
    @JavascriptInterface
    @Deprecated
    public void setBookmarkImplUrl(String url) {
        super.setBookmarkImplUrl(url);
    }

    @JavascriptInterface
    public void SetFocusedInputText(String text) {
        logStubCall(text);
    }

    @JavascriptInterface
    public void SetVirtualKeyboardCoord(String name, int x, int y) {
        logStubCall(name, x, y);
    }

    @JavascriptInterface
    public void SetVirtualKeyboardCoord(String stb) {
        logStubCall(stb);
    }

    @JavascriptInterface
    public void setVirtualKeyboardInitAttr(String name) {
        logStubCall(name);
    }

    @JavascriptInterface
    public void setWebFaceInitAttr(String name) {
        logStubCall(name);
    }

    @Override
    @JavascriptInterface
    @Deprecated
    public void showBrowserBookmarks() {
        super.showBrowserBookmarks();
    }

    @JavascriptInterface
    @Deprecated
    public void VkSetFocus(boolean focus) {
        ignore(focus);
        settingsStore.getTopWebView().a(w -> { w.requestFocus(); });
    }

    @JavascriptInterface
    public int windowActive() {
        // The top window is cast to MyWebView so that its getWebViewId can supply the returned id.
        return passThrough(settingsStore.getTopWebView().a((com.b.a.a.c_2<Object, MyWebView>) o -> (MyWebView) o).a(MyWebView::getWebViewId).c(-1));
    }

    @JavascriptInterface
    public boolean windowAttr(int windowId, String key) {
        return passThrough(true, windowId, key);
    }

    @JavascriptInterface
    public boolean windowClose(int windowId) {
        settingsStore.removeWebView(windowId);
        return passThrough(true, windowId);
    }

    @JavascriptInterface
    public boolean windowHide(int windowId) {
        // The return value is taken before the id check, so window id 1 reports the same result
        // even though it stays visible.
        boolean done = passThrough(true, windowId);

        if (windowId == 1) {
            Timber.d("--> ignoring");
        } else {
            settingsStore.hideWebView(windowId);
        }

        return done;
    }

    @JavascriptInterface
    public String windowInfo(int window) {
        return logStubReturn(new WindowInfo().toString(), window);
    }

    @JavascriptInterface
    public int windowInit(String info) {
        ignore(info);

        WindowInfo windowInfo = CacheHelper.getGson().fromJson(info, WindowInfo.class);
        AtomicInteger windowId = new AtomicInteger(-1);
        Context context = getContext();
        // The id is read from windowId after the wait, so the return value of runForWindowId is
        // not needed here.
        runForWindowId(() -> createWindowFromInfo(context, windowInfo, windowId), windowId);
        Timber.d(" --> %d", windowId.get());
        return windowId.get();
    }

    void createWindowFromInfo(Context context, WindowInfo info, AtomicInteger windowId) {
        // A null info is accepted and loads a null URL.
        String url = info != null ? info.url : null;
        settingsStore.loadUrl(context, url)
                .a(HostContext::getWebViewId)
                .a(windowId::set);
    }

    @JavascriptInterface
    public String windowList() {
        WindowListResult result = new WindowListResult();
        result.windowIds = new ArrayList<>();
        // The serialized result looks like {"errMsg":"","result":[2,3]}; errMsg keeps its empty
        // default because nothing here sets it.
        com.b.a.i.a(settingsStore.getWebViewStack()).b(w -> { result.windowIds.add(w.getWebViewId()); });
        return passThrough(result.toString());
    }

    @JavascriptInterface
    public boolean windowShow(int windowId) {
        // The view is shown by setting it VISIBLE directly, and the passThrough result does not
        // depend on whether the id exists.
        settingsStore.getWebViewsById(windowId).a(w -> { w.setVisibility(View.VISIBLE); });
        return passThrough(true, windowId);
    }

    /**
     * Holds only the url that windowInit reads; windowInfo returns the JSON of a new instance with
     * no url set.
     */
    protected class WindowInfo {
        @SerializedName("url")
        public String url;

        @Override
        public String toString() {
            return CacheHelper.getGson().toJson(this);
        }
    }

    class WindowListResult {
        @SerializedName("errMsg")
        String errorMessage = "";
        @SerializedName("result")
        List<Integer> windowIds = new ArrayList<>();

        /**
         * The private constructor means this file builds these objects only in windowList.
         */
        private WindowListResult() {}

        @Override
        public String toString() {
            return CacheHelper.getGson().toJson(this);
        }
    }

    /**
     * Has no fields, so it serializes to an empty JSON object.
     */
    private class EmptyJsonHolder {
        @Override
        public String toString() {
            return CacheHelper.getGson().toJson(this);
        }
    }

}
