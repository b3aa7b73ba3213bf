/*
 * One shared stateless c_2 whose a casts its argument to MyWebView and returns getWebViewId from
 * it as an Object.
 */
package com.qualevel.stbemu.jsbridge;

import com.qualevel.stbemu.webview.MyWebView;
import com.b.a.a.c_2;

final class PageWebViewIdFunction implements c_2 {
    private static final PageWebViewIdFunction INSTANCE;

    static {
        INSTANCE = new PageWebViewIdFunction();
    }

    private PageWebViewIdFunction() {
        super();
    }

    public static c_2 instance() {
        return PageWebViewIdFunction.INSTANCE;
    }

    public @Override Object a(Object obj) {
        // Differs from WebViewIdFunction only in taking a MyWebView instead of a HostContext.
        return ((MyWebView) obj).getWebViewId();
    }
}
