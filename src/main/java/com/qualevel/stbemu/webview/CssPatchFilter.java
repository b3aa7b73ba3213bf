/*
 * Returns true only for a non-empty patch name; splitting the patch list on ':' yields empty
 * names, and "a.css::b.css" produces one of them.
 */
package com.qualevel.stbemu.webview;

import com.b.a.a.e_2;

final class CssPatchFilter implements e_2 {
    private static final CssPatchFilter ourInstance = new CssPatchFilter();

    private CssPatchFilter() {
    }

    public static e_2 getInstance() {
        return ourInstance;
    }

    @Override
    public boolean a(Object input) {
        return !((String) input).isEmpty();
    }
}
