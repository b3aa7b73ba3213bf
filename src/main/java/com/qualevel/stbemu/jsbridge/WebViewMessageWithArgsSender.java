/*
 * Callback that, given a HostContext, runs stbEvent.onMessage with the stored window id, event
 * name and payload; both strings go through WebWindowMessageBridge.escapeJs. Locale.US keeps %d in
 * ASCII digits, so id 3, name a and payload b give stbEvent.onMessage(3, 'a', 'b').
 */
package com.qualevel.stbemu.jsbridge;

import java.util.Locale;

import com.qualevel.stbemu.browser.api.HostContext;

final class WebViewMessageWithArgsSender implements com.b.a.a.b_2 {
    private final int webViewId;

    private final String eventName;

    private final String payload;

    private WebViewMessageWithArgsSender(final int wid, final String n, final String m) {
        webViewId = wid;
        eventName = n;
        payload = m;
    }

    /**
     * The parameters map in order to window id, event name and payload.
     */
    public static com.b.a.a.b_2 create(final int n, final String m, final String b) {
        return new WebViewMessageWithArgsSender(n, m, b);
    }

    @Override
    public void a(final Object e) {
        ((HostContext) e).runJavascript(String.format(Locale.US, "stbEvent.onMessage(%d, '%s', '%s')", webViewId,
                WebWindowMessageBridge.escapeJs(eventName), WebWindowMessageBridge.escapeJs(payload)));
    }
}
