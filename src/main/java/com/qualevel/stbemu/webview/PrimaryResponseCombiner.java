/*
 * Stateless shared ResponseCombiner whose combine passes the request and response straight to
 * HttpClientFactory.combinePrimary and returns its result, so the single instance can be reused by
 * any caller.
 */
package com.qualevel.stbemu.webview;

import okhttp3.Response;

final class PrimaryResponseCombiner implements HttpClientFactory.ResponseCombiner {

    private static final PrimaryResponseCombiner instance = new PrimaryResponseCombiner();

    private PrimaryResponseCombiner() {
        super();
    }

    public static HttpClientFactory.ResponseCombiner getInstance() {
        return instance;
    }

    @Override
    public Response combine(okhttp3.Request request, Response response) {
        return HttpClientFactory.combinePrimary(request, response);
    }
}
