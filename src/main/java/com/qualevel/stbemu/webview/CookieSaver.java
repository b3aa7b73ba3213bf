/*
 * Captures a cookie jar, a response url and that response's cookie list; each object passed to a()
 * is cast to Cookie and handed with the url and list to PortalCookieJar.saveCookie, which merges
 * it into the origin's stored list.
 */
package com.qualevel.stbemu.webview;

import java.util.List;

import com.b.a.a.b_2;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

final class CookieSaver implements b_2 {

    private final PortalCookieJar owner;
    private final HttpUrl url;
    private final List cookies;

    private CookieSaver(PortalCookieJar owner, HttpUrl url, List cookies) {
        this.owner = owner;
        this.url = url;
        this.cookies = cookies;
    }

    public static b_2 create(PortalCookieJar owner, HttpUrl url, List cookies) {
        return new CookieSaver(owner, url, cookies);
    }

    @Override
    public void a(Object o) {
        owner.saveCookie(url, cookies, (Cookie) o);
    }
}
