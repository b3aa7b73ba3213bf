/*
 * One shared stateless c_2 whose a returns getWebViewId from a HostContext; the code is the same
 * as WebViewIdFunction.
 */
package com.qualevel.stbemu.jsbridge;

import com.qualevel.stbemu.browser.api.HostContext;
import com.b.a.a.c_2;

final class WebViewIdMapper implements c_2 {
    private static final WebViewIdMapper INSTANCE;

    static {
        INSTANCE = new WebViewIdMapper();
    }

    private WebViewIdMapper() {
        super();
    }

    public static c_2 instance() {
        return WebViewIdMapper.INSTANCE;
    }

    public @Override Object a(Object obj) {
        // A non-HostContext argument throws ClassCastException.
        return ((HostContext) obj).getWebViewId();
    }
}
