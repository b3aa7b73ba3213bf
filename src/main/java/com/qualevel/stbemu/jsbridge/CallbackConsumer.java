/*
 * Holds a WebFaceBridge.WindowListResult; a casts its argument to HostContext and passes the
 * stored result and that context to WebFaceBridge.access$2000.
 */
package com.qualevel.stbemu.jsbridge;

import com.qualevel.stbemu.browser.api.HostContext;
import com.b.a.a.b_2;

final class CallbackConsumer implements b_2 {
    private final WebFaceBridge.WindowListResult callback;

    private CallbackConsumer(WebFaceBridge.WindowListResult result) {
        this.callback = result;
    }

    public static b_2 of(WebFaceBridge.WindowListResult result) {
        return new CallbackConsumer(result);
    }

    public @Override void a(Object obj) {
        // A non-HostContext argument throws ClassCastException before the bridge is called.
        WebFaceBridge.access$2000(this.callback, (HostContext) obj);
    }
}
