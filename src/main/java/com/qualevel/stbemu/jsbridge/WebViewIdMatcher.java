/*
 * Predicate that casts its input to HostContext and returns true only when that context's
 * getWebViewId equals the id given to create, compared with ==.
 */
package com.qualevel.stbemu.jsbridge;

import com.qualevel.stbemu.browser.api.HostContext;

final class WebViewIdMatcher implements com.b.a.a.e_2 {
    private final int webViewId;

    private WebViewIdMatcher(final int wid) {
        webViewId = wid;
    }

    public static com.b.a.a.e_2 create(final int wid) {
        return new WebViewIdMatcher(wid);
    }

    @Override
    public boolean a(final Object h) {
        return ((HostContext) h).getWebViewId() == webViewId;
    }
}
