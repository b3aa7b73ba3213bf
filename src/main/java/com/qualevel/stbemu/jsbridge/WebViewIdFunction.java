/*
 * One shared stateless c_2 whose a casts its argument to HostContext and returns its getWebViewId
 * as an Object.
 */
package com.qualevel.stbemu.jsbridge;

import com.qualevel.stbemu.browser.api.HostContext;
import com.b.a.a.c_2;

final class WebViewIdFunction implements c_2 {
    private static final WebViewIdFunction INSTANCE;

    static {
        INSTANCE = new WebViewIdFunction();
    }

    private WebViewIdFunction() {
        super();
    }

    public static c_2 instance() {
        return WebViewIdFunction.INSTANCE;
    }

    public @Override Object a(Object obj) {
        // A null argument throws NullPointerException here.
        return ((HostContext) obj).getWebViewId();
    }
}
