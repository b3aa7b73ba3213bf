/*
 * Hands every intercepted OkHttp chain, with the stored profile and redirect listener, to
 * HttpClientFactory.cachingIntercept and returns whatever response that method produces.
 */
package com.qualevel.stbemu.webview;

import java.io.IOException;

import com.qualevel.stbemu.database.Profile;

import okhttp3.Interceptor;
import okhttp3.Response;

final class CachingInterceptor implements Interceptor {

    private final Profile database;
    private final HttpClientFactory.RedirectListener callback;

    private CachingInterceptor(Profile database, HttpClientFactory.RedirectListener callback) {
        this.database = database;
        this.callback = callback;
    }

    /**
     * Instances come only from this factory because the constructor is private, and each one keeps
     * the profile and listener for its whole life.
     */
    public static Interceptor create(Profile database, HttpClientFactory.RedirectListener callback) {
        return new CachingInterceptor(database, callback);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return HttpClientFactory.cachingIntercept(database, callback, chain);
    }
}
