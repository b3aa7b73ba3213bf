/*
 * Callback that, given a HostContext, runs stbEvent.onMessage with the stored message as a
 * single-quoted JavaScript string escaped by WebWindowMessageBridge.escapeJs. A null message stays
 * null after escaping and String.format prints it as null, giving stbEvent.onMessage('null').
 */
package com.qualevel.stbemu.jsbridge;

import java.util.Locale;

import com.qualevel.stbemu.browser.api.HostContext;

final class MessageBroadcastAction implements com.b.a.a.b_2 {
    private final String message;

    private MessageBroadcastAction(final String m) {
        message = m;
    }

    public static com.b.a.a.b_2 create(final String m) {
        return new MessageBroadcastAction(m);
    }

    @Override
    public void a(final Object e) {
        ((HostContext) e).runJavascript(String.format(Locale.getDefault(), "stbEvent.onMessage('%s')",
                WebWindowMessageBridge.escapeJs(message)));
    }
}
