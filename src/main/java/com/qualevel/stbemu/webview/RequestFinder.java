/*
 * Function object bound to one XhrRequest; a() casts its argument to String and returns that
 * request's findResponse for it.
 */
package com.qualevel.stbemu.webview;

import com.b.a.a.c_2;

final class RequestFinder implements c_2 {

    private final XhrRequest finder;

    private RequestFinder(XhrRequest finder) {
        this.finder = finder;
    }

    public static c_2 create(XhrRequest finder) {
        return new RequestFinder(finder);
    }

    @Override
    public Object a(Object o) {
        return finder.findResponse((String) o);
    }
}
