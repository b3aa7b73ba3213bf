/*
 * One shared stateless b_2 whose a casts its argument to HostContext and calls requestFocus on it.
 */
package com.qualevel.stbemu.jsbridge;

import com.qualevel.stbemu.browser.api.HostContext;
import com.b.a.a.b_2;

final class FocusRequestConsumer implements b_2 {
    private static final FocusRequestConsumer INSTANCE;

    static {
        INSTANCE = new FocusRequestConsumer();
    }

    private FocusRequestConsumer() {
        super();
    }

    public static b_2 instance() {
        return FocusRequestConsumer.INSTANCE;
    }

    /**
     * A null argument throws NullPointerException; any other type throws ClassCastException.
     */
    public @Override void a(Object obj) {
        ((HostContext) obj).requestFocus();
    }
}
