/*
 * Adds messaging between windows to the window bridge: each broadcast overload builds an action
 * that runs stbEvent.onMessage in a HostContext and hands it, with the web view stack from
 * settingsStore, to com.b.a.i, while each send overload also passes a predicate that keeps
 * contexts whose id equals wndId. Every text argument reaches the generated JavaScript through
 * escapeJs.
 */
package com.qualevel.stbemu.jsbridge;

import android.webkit.JavascriptInterface;

import com.qualevel.stbemu.browser.api.HostContext;

public class WebWindowMessageBridge extends WebWindowBridge {
    public WebWindowMessageBridge(HostContext context) {
        super(context);
    }

    @Deprecated
    @JavascriptInterface
    @Override
    public void FocusTopWindow() {
        // Overridden only to mark it deprecated; behaviour is the inherited logging.
        super.FocusTopWindow();
    }

    @Deprecated
    @JavascriptInterface
    @Override
    public void FocusMiddleWindow() {
        // Overridden only to mark it deprecated; behaviour is the inherited logging.
        super.FocusMiddleWindow();
    }

    @JavascriptInterface
    public void messageBroadcast(String msg) {
        logStubCall(msg);

        com.b.a.i.a(settingsStore.getWebViewStack()).b(MessageBroadcastAction.create(msg));
    }

    @JavascriptInterface
    public void messageBroadcast(String eventName, String payload) {
        logStubCall(eventName, payload);

        com.b.a.i.a(settingsStore.getWebViewStack()).b(NamedMessageBroadcastAction.create(eventName, payload));
    }

    @JavascriptInterface
    public void messageSend(int wndId, String msg) {
        logStubCall(wndId, msg);

        // The window id goes into the script unquoted through %d, so only the message needs
        // escaping.
        com.b.a.i.a(settingsStore.getWebViewStack()).a(WebViewIdMatcher.create(wndId)).b(WebViewMessageSender.create(wndId, msg));
    }

    @JavascriptInterface
    public void messageSend(int wndId, String eventName, String payload) {
        logStubCall(wndId, eventName, payload);

        com.b.a.i.a(settingsStore.getWebViewStack()).a(WebViewIdFilter.create(wndId)).b(WebViewMessageWithArgsSender.create(wndId, eventName, payload));
    }

    @JavascriptInterface
    public void SendVirtualKeypress(String keycode, int flags) {
        logStubCall(keycode, flags);
    }

    @JavascriptInterface
    public void SetFullScreenMode(boolean enable) {
        logStubCall(enable);
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal.
    static String escapeJs(String value) {
        // Null stays null, which String.format in the senders prints as null inside the quotes.
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first so the backslashes added next are not doubled again; e.g.
        // a'b becomes a\'b, whereas the reverse order would give a\\'b and close the literal
        // early.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }
}
