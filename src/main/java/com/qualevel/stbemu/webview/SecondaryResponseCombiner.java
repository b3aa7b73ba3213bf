/*
 * Stateless shared ResponseCombiner whose combine passes the request and response straight to
 * HttpClientFactory.combineSecondary and returns its result, so the single instance can be reused
 * by any caller.
 */
package com.qualevel.stbemu.webview;

import okhttp3.Response;

final class SecondaryResponseCombiner implements HttpClientFactory.ResponseCombiner {

    private static final SecondaryResponseCombiner instance = new SecondaryResponseCombiner();

    private SecondaryResponseCombiner() {
        super();
    }

    public static HttpClientFactory.ResponseCombiner getInstance() {
        return instance;
    }

    @Override
    public Response combine(okhttp3.Request request, Response response) {
        return HttpClientFactory.combineSecondary(request, response);
    }
}
