/*
 * Returns true only for a non-empty string; createApiCache2 passes it the templates that
 * ApiEntryFunction produces.
 */
package com.qualevel.stbemu.webview;

import com.b.a.a.e_2;

final class ApiCacheFilter implements e_2 {
    private static final ApiCacheFilter ourInstance = new ApiCacheFilter();

    private ApiCacheFilter() {
    }

    public static e_2 getInstance() {
        return ourInstance;
    }

    @Override
    public boolean a(Object input) {
        return !((String) input).isEmpty();
    }
}
