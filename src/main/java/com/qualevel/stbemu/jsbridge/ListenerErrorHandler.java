/*
 * Binds an StbJavascriptApi and a ServerSharesResponse; each error handed to a() is cast to
 * Throwable and passed with that response to onSmbSharesError.
 */
package com.qualevel.stbemu.jsbridge;

import com.qualevel.stbemu.api.model.ServerSharesResponse;

final class ListenerErrorHandler implements c.b.d.d_2 {
    private final StbJavascriptApi target;
    private final ServerSharesResponse listener;

    private ListenerErrorHandler(StbJavascriptApi target, ServerSharesResponse listener) {
        this.target = target;
        this.listener = listener;
    }

    public static c.b.d.d_2 of(StbJavascriptApi target, ServerSharesResponse listener) {
        return new ListenerErrorHandler(target, listener);
    }

    @Override
    public void a(Object err) throws Exception {
        // A non-Throwable value fails the cast before the target is called.
        target.onSmbSharesError(listener, (Throwable) err);
    }
}
