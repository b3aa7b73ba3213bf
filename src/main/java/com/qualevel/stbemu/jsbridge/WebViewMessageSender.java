/*
 * Callback that, given a HostContext, runs stbEvent.onMessage with the stored window id and the
 * escaped message. Locale.US keeps %d in ASCII digits whatever the device locale, so id 3 and
 * message it's give stbEvent.onMessage(3, 'it\'s').
 */
package com.qualevel.stbemu.jsbridge;

import java.util.Locale;

import com.qualevel.stbemu.browser.api.HostContext;

final class WebViewMessageSender implements com.b.a.a.b_2 {
    private final int webViewId;

    private final String message;

    private WebViewMessageSender(final int wid, final String m) {
        webViewId = wid;
        message = m;
    }

    public static com.b.a.a.b_2 create(final int n, final String m) {
        return new WebViewMessageSender(n, m);
    }

    @Override
    public void a(final Object e) {
        ((HostContext) e).runJavascript(String.format(Locale.US, "stbEvent.onMessage(%d, '%s')", webViewId,
                WebWindowMessageBridge.escapeJs(message)));
    }
}
