/*
 * Predicate that casts its input to HostContext and returns true only when that context's
 * getWebViewId equals the id given to create, compared with ==.
 */
package com.qualevel.stbemu.jsbridge;

import com.qualevel.stbemu.browser.api.HostContext;

final class WebViewIdFilter implements com.b.a.a.e_2 {
    private final int webViewId;

    private WebViewIdFilter(final int n) {
        webViewId = n;
    }

    public static com.b.a.a.e_2 create(final int n) {
        return new WebViewIdFilter(n);
    }

    @Override
    public boolean a(final Object e) {
        return ((HostContext) e).getWebViewId() == webViewId;
    }
}
