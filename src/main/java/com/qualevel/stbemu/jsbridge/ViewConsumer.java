/*
 * One shared stateless b_2 whose a casts its argument to HostContext and passes it to
 * WebFaceBridge.access$2100.
 */
package com.qualevel.stbemu.jsbridge;

import com.qualevel.stbemu.browser.api.HostContext;
import com.b.a.a.b_2;

final class ViewConsumer implements b_2 {
    private static final ViewConsumer INSTANCE;

    static {
        INSTANCE = new ViewConsumer();
    }

    private ViewConsumer() {
        super();
    }

    public static b_2 instance() {
        return ViewConsumer.INSTANCE;
    }

    public @Override void a(Object obj) {
        // A non-HostContext argument throws ClassCastException before the call.
        WebFaceBridge.access$2100((HostContext) obj);
    }
}
