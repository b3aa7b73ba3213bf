/*
 * One shared stateless c_2 whose a casts its argument to HostContext and returns the result of
 * WebFaceBridge.access$1900 for it.
 */
package com.qualevel.stbemu.jsbridge;

import com.qualevel.stbemu.browser.api.HostContext;
import com.b.a.a.c_2;

final class ViewStateFunction implements c_2 {
    private static final ViewStateFunction INSTANCE;

    static {
        INSTANCE = new ViewStateFunction();
    }

    private ViewStateFunction() {
        super();
    }

    public static c_2 instance() {
        return ViewStateFunction.INSTANCE;
    }

    public @Override Object a(Object obj) {
        // A non-HostContext argument throws ClassCastException.
        return WebFaceBridge.access$1900((HostContext) obj);
    }
}
