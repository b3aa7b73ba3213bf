/*
 * Function object bound to one header name; a() casts its argument to an OkHttp Response and
 * returns XhrRequest.matchHeader for that name and response.
 */
package com.qualevel.stbemu.webview;

import com.b.a.a.c_2;

import okhttp3.Response;

final class HeaderMatcher implements c_2 {

    private final String name;

    private HeaderMatcher(String name) {
        this.name = name;
    }

    public static c_2 create(String name) {
        return new HeaderMatcher(name);
    }

    @Override
    public Object a(Object o) {
        return XhrRequest.matchHeader(name, (Response) o);
    }
}
