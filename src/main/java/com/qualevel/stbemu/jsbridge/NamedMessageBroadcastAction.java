/*
 * Callback that, given a HostContext, runs stbEvent.onMessage with the stored event name and
 * payload as two single-quoted JavaScript strings, each escaped by
 * WebWindowMessageBridge.escapeJs. For example, event name a'b and payload x produce
 * stbEvent.onMessage('a\'b', 'x'), so the quote cannot end the literal early.
 */
package com.qualevel.stbemu.jsbridge;

import java.util.Locale;

import com.qualevel.stbemu.browser.api.HostContext;

final class NamedMessageBroadcastAction implements com.b.a.a.b_2 {
    private final String eventName;

    private final String payload;

    private NamedMessageBroadcastAction(final String n, final String s) {
        eventName = n;
        payload = s;
    }

    public static com.b.a.a.b_2 create(final String n, final String s) {
        return new NamedMessageBroadcastAction(n, s);
    }

    @Override
    public void a(final Object e) {
        ((HostContext) e).runJavascript(String.format(Locale.getDefault(), "stbEvent.onMessage('%s', '%s')",
                WebWindowMessageBridge.escapeJs(eventName), WebWindowMessageBridge.escapeJs(payload)));
    }
}
