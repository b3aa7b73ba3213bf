/*
 * Stateless shared OkHttp interceptor that passes each chain to HttpClientFactory.networkIntercept
 * and returns its response; the single instance has no state, so it can be shared.
 */
package com.qualevel.stbemu.webview;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

final class NetworkInterceptor implements Interceptor {

    private static final NetworkInterceptor instance = new NetworkInterceptor();

    private NetworkInterceptor() {
        super();
    }

    public static Interceptor getInstance() {
        return instance;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return HttpClientFactory.networkIntercept(chain);
    }
}
