package com.qualevel.stbemu.scripting;

import android.webkit.JavascriptInterface;

import com.qualevel.stbemu.emulator.api.HostContext;
import com.qualevel.stbemu.webview.MyWebView;
import com.b.a.i;

import e.l;
import e.s;
import e.w;

import java.util.List;

public class CookieApi extends ScriptApi {

    public CookieApi(HostContext hostContext) {
        super(hostContext);
    }

    @JavascriptInterface
    public String getCookie(String url) {
        w client = ((MyWebView) context).getHttpClient();
        s httpUrl = s.e(url);

        h.a.a_2.a("For URL: %s", httpUrl);

        String cookieString = (httpUrl != null) ?
                org.a.a.c.e_2.a((Iterable) i
                        .a(client.f().a(httpUrl))
                        .a(CookieStringMapper.getInstance())
                        .a(com.b.a.b_2.a()), "; ") : "";
        return passThrough(cookieString, new Object[]{url});
    }

    @JavascriptInterface
    public void setCookie(String url, String cookie) {
        ignore(new Object[]{url, cookie});

        w client = ((MyWebView) context).getHttpClient();
        s httpUrl = s.e(url);

        if (httpUrl != null) {
            l newCookie = l.a(httpUrl, cookie);

            List<l> cookies = client.f().a(httpUrl);

            //Kill the old cookie

            l oldCookie = (l) i.a(cookies)
                    .a(CookieNullPredicate.getInstance())
                    .a(SameCookiePredicate.create(newCookie))
                    .b()
                    .c(null);

            if (oldCookie != null) {
                cookies.remove(oldCookie);
            }

            cookies.add(newCookie);

            client.f().a(httpUrl, cookies);
        } else {
            h.a.a_2.c("URL is NULL");
        }
    }
}
