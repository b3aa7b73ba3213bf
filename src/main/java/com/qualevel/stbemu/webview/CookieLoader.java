/*
 * Holds a cookie jar and a url key so that a later b() call can build a new, unsaved cookie entry
 * for that key through PortalCookieJar.newCookieEntity.
 */
package com.qualevel.stbemu.webview;

import com.b.a.a.f_2;

final class CookieLoader implements f_2 {

    private final PortalCookieJar owner;
    private final String url;

    private CookieLoader(PortalCookieJar owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    public static f_2 create(PortalCookieJar owner, String url) {
        return new CookieLoader(owner, url);
    }

    @Override
    public Object b() {
        return owner.newCookieEntity(url);
    }
}
