/*
 * Chrome client for a MyWebView, held through a weak reference so this client does not keep the
 * view alive. The console, progress and alert callbacks only log a warning once the view is gone.
 * Console errors are logged, and some trigger a reload against the portal, an alert or a script
 * stub. Finished loads hide progress, alerts are confirmed at once, and WebViewManager creates new
 * windows and drops them on close.
 */
package com.qualevel.stbemu.webview;

import android.net.Uri;
import android.os.Message;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.qualevel.stbemu.actions2.ActionHelper;
import com.qualevel.stbemu.actions2.SettingsManager;

import java.lang.ref.WeakReference;
import java.net.URI;

import timber.log.Timber;

public class WebViewChromeHandler extends WebChromeClient {

    private WeakReference<MyWebView> viewRef;

    public WebViewChromeHandler(MyWebView view) {
        this.viewRef = new WeakReference<>(view);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage message) {
        String text = message.message();

        MyWebView webView = viewRef.get();
        if (webView == null) {
            Timber.w("WebView not assigned!");
        } else if (message.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
            // Only this exact syntax error, from a page whose base url contains the given host, is
            // skipped; every other error is logged with its source and line.
            if (text != null && text.startsWith("Uncaught SyntaxError")
                    && webView.baseUrl.contains("global.net.ba")
                    && "Uncaught SyntaxError: Unexpected identifier".equals(text)) {
                // this known error of that portal is not logged
            } else {
                Timber.e("<%s> [%d]: %s", message.sourceId(), message.lineNumber(), text);

                if (text != null) {
                    String WARN_RESOURCE = "Not allowed to load local resource: file:///home/web/";

                    // a blocked local page is loaded again relative to the portal url
                    if (text.startsWith(WARN_RESOURCE)) {
                        String portalPath = SettingsManager.getInstance().getEpg().getPortalUrl();
                        // Trims the portal url to its directory: for a/b/index.php the last slash
                        // is at 3, giving a/b/; a url with no slash or one already ending in a
                        // slash is kept whole.
                        int lastIndexOfSlash = portalPath.lastIndexOf("/");
                        if (lastIndexOfSlash != -1 && lastIndexOfSlash != portalPath.length() - 1) {
                            portalPath = portalPath.substring(0, lastIndexOfSlash + 1);
                        }

                        Uri uri = Uri.parse(text.substring(WARN_RESOURCE.length()));

                        // Only a last path segment ending in .php or .html leads to a reload; any
                        // other blocked resource, or a uri with no segments, is left alone.
                        String lastSegment = uri.getLastPathSegment();
                        if (lastSegment != null && (
                                lastSegment.endsWith(".php") || lastSegment.endsWith(".html") || lastSegment.endsWith("/")
                        )) {
                            // Example: the message rest c/d.php joined to the directory a/b/ loads
                            // a/b/c/d.php as a portal url with the flag set to true.
                            webView.loadPortalUrl(URI.create(portalPath + uri.toString()), true);
                        }
                    } else if (text.startsWith("Uncaught Error")) {
                        if (text.contains("NPMethod called on non-NPObject")) {
                            ActionHelper.showAlert(webView.getContext(), "Initialization error!", "An error occupied during API initialization. " +
                                    "You may need to select profile once again or restart App!");
                        }
                    } else if (text.startsWith("Uncaught ReferenceError")) {
                        if (text.contains("netscape is not defined")) {
                            ActionHelper.showToast(viewRef.get().activity, "[Bug in portal]: reloading...");
                            webView.stopLoading();
                            Timber.d("Fixing netscape bug...");
                            // Defines a stub netscape object whose enablePrivilege only logs, so a
                            // page that calls it no longer fails with this reference error.
                            webView.runJavascript("netscape = {security: {PrivilegeManager: {enablePrivilege: function(name){console.log('netscape.enablePrivilege')}}}};");
                            try {
                                // Waits 300 ms on the calling thread after the stub is injected;
                                // an interrupt is logged and the reload of the current url still
                                // happens.
                                Thread.sleep(300);
                            } catch (InterruptedException e) {
                                Timber.e(e);
                            }

                            webView.loadUrl(webView.getCurrentURL().toString());
                        }

                    }
                }
            }
        } else if (message.messageLevel() == ConsoleMessage.MessageLevel.WARNING) {
            Timber.w("%s:%d %s", message.sourceId(), message.lineNumber(), text);
        }
        // Messages below warning level are neither logged nor acted on, yet every message is
        // reported as handled.
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress)  {
        MyWebView webView = viewRef.get();
        if (webView == null) {
            Timber.w("WebView not assigned!");
        } else if (newProgress == 100) {
            ActionHelper.hideProgress(webView.getContext());
        }
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        Timber.d("ALERT[%s]: %s", url, message);
        MyWebView webView = viewRef.get();
        if (webView == null) {
            Timber.w("WebView not assigned!");
        } else {
            if (SettingsManager.getInstance().getSettings().isShowAlerts()) {
            }

            // The alert is confirmed at once and true is returned, so the page's script continues
            // and this handler shows no dialog.
            result.confirm();
            webView.requestLayout();
        }
        return true;
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // The new view is set on the transport carried by resultMsg and the message is sent back;
        // this is how the requesting WebView receives its new window.
        MyWebView webView = WebViewManager.newWebView(view.getContext());

        ((WebView.WebViewTransport) resultMsg.obj).setWebView(webView);
        resultMsg.sendToTarget();

        Timber.d(view.toString());
        Timber.d(webView.toString());
        return true;
    }

    @Override
    public void onCloseWindow(WebView window) {
        // The closed window is cast to MyWebView, and its id is removed from the manager before
        // the default close handling runs.
        WebViewManager.getInstance().removeWebView(((MyWebView) window).getWebViewId());
        super.onCloseWindow(window);
    }

}
