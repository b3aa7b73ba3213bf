/*
 * Binds an StbJavascriptApi and a StringListResult; each error handed to a() is cast to Throwable
 * and passed with that result to onSmbServersError.
 */
package com.qualevel.stbemu.jsbridge;

import com.qualevel.stbemu.api.model.StringListResult;

final class ErrorHandler implements c.b.d.d_2 {
    private final StbJavascriptApi target;
    private final StringListResult callback;

    private ErrorHandler(StbJavascriptApi target, StringListResult callback) {
        this.target = target;
        this.callback = callback;
    }

    public static c.b.d.d_2 of(StbJavascriptApi target, StringListResult callback) {
        return new ErrorHandler(target, callback);
    }

    @Override
    public void a(Object err) throws Exception {
        // A non-Throwable value fails the cast before the target is called.
        target.onSmbServersError(callback, (Throwable) err);
    }
}
