/*
 * Lets page JavaScript read and write cookies in the cookie jar of the OkHttpClient held by the
 * host, which must be a MyWebView or the cast throws ClassCastException. getCookie loads the
 * cookies the jar would send for a URL and hands them to the helper chain with
 * CookieStringMapper's name=value form and a "; " separator. setCookie parses one cookie string,
 * takes out a stored cookie with the same domain and name, appends the new one and saves the list
 * back.
 */
package com.qualevel.stbemu.scripting;

import android.webkit.JavascriptInterface;

import com.qualevel.stbemu.browser.api.HostContext;
import com.qualevel.stbemu.webview.MyWebView;
import com.b.a.i;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import java.util.List;

import timber.log.Timber;

public class CookieApi extends ScriptApi {

    public CookieApi(HostContext hostContext) {
        super(hostContext);
    }

    @JavascriptInterface
    public String getCookie(String url) {
        OkHttpClient client = ((MyWebView) context).getHttpClient();
        HttpUrl httpUrl = HttpUrl.parse(url);

        Timber.d("For URL: %s", httpUrl);

        // A URL that HttpUrl cannot parse yields an empty string, with no jar lookup.
        String cookieString = (httpUrl != null) ?
                org.a.a.c.e_2.a((Iterable) i
                        .a(client.cookieJar().loadForRequest(httpUrl))
                        .a(CookieStringMapper.getInstance())
                        .a(com.b.a.b_2.a()), "; ") : "";
        // passThrough returns cookieString unchanged; url is passed along only as a parameter.
        return passThrough(cookieString, new Object[]{url});
    }

    @JavascriptInterface
    public void setCookie(String url, String cookie) {
        ignore(new Object[]{url, cookie});

        OkHttpClient client = ((MyWebView) context).getHttpClient();
        HttpUrl httpUrl = HttpUrl.parse(url);

        if (httpUrl != null) {
            Cookie newCookie = Cookie.parse(httpUrl, cookie);
            // Cookie.parse returns null for text it rejects, and in that case the jar is left
            // untouched.
            if (newCookie == null) {
                return;
            }

            // The list from the jar is edited in place and then saved back whole for this URL.
            List<Cookie> cookies = client.cookieJar().loadForRequest(httpUrl);

            //Kill the old cookie

            Cookie oldCookie = (Cookie) i.a(cookies)
                    .a(CookieNullPredicate.getInstance())
                    .a(SameCookiePredicate.create(newCookie))
                    .b()
                    .c(null);

            if (oldCookie != null) {
                cookies.remove(oldCookie);
            }

            // The new cookie is appended whether or not an earlier match was removed.
            cookies.add(newCookie);

            client.cookieJar().saveFromResponse(httpUrl, cookies);
        } else {
            Timber.w("URL is NULL");
        }
    }
}
