/*
 * Builds the OkHttp client configuration used for web content. It adds an optional HTTP proxy and
 * disk cache from the stored settings, ten-second timeouts, followed redirects and two application
 * interceptors. The first interceptor reports a redirect of the portal URL to a RedirectListener.
 * The second passes each response through the interceptors list, where each ResponseCombiner
 * receives the previous one's output in the order the static initializer added them. Any failure
 * during setup discards the partly configured builder and returns a plain default one.
 */
package com.qualevel.stbemu.webview;

import android.content.Context;

import com.qualevel.stbemu.actions2.ActionHelper;
import com.qualevel.stbemu.actions2.SettingsManager;
import com.qualevel.stbemu.database.DatabaseHelper;
import com.qualevel.stbemu.database.Profile;
import com.tvge.iptvstore.com.R;

import timber.log.Timber;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

final class HttpClientFactory {
    /**
     * Static and mutable: the static block fills it once at class load, and applyResponseFixes
     * reads it on every response, so an entry added later applies to every client built here.
     */
    final static List<ResponseCombiner> interceptors = new ArrayList<>();

    static {
        // The YouTube check runs before the localStorage rewrite on every response.
        interceptors.add(HttpClientFactory::applyYouTubeWorkaround);
        interceptors.add(HttpClientFactory::replaceLocalStorage);
    }

    static okhttp3.OkHttpClient.Builder createHttpClient(Context context, RedirectListener redirectListener) {
        okhttp3.OkHttpClient.Builder httpClientBuilder = new okhttp3.OkHttpClient.Builder();

        try {
            DatabaseHelper cfg = SettingsManager.getInstance().getSettings();
            // If getEpg returns something other than a Profile, the ClassCastException falls to
            // the outer catch and a default builder is returned.
            final Profile settings = (Profile) SettingsManager.getInstance().getEpg();

            if (settings.isProxyEnabled()) {
                configureProxy(httpClientBuilder, settings);
            }

            if (cfg.isCacheEnabled()) {
                // The stored size is multiplied by 1024 to get bytes; for example, 512 gives
                // 524,288.
                int cacheSize = cfg.getCacheSize() * 1024;
                // A negative product is reset to 0 and saved back; it comes either from a negative
                // stored value or from an int overflow, such as 3,000,000 × 1024 wrapping to
                // -1,222,967,296.
                if (cacheSize < 0) {
                    cfg.setCacheSize(0);
                    cfg.save();
                    cacheSize = 0;
                }

                File cacheDir = new File(context.getCacheDir() + "/http");

                if (!cacheDir.exists()) {
                    // A failed mkdirs is only logged, and creating the Cache is still attempted
                    // below.
                    if (!cacheDir.mkdirs()) {
                        Timber.w("Cannot create web cache directory %s",
                            cacheDir.getAbsolutePath());
                    }
                }

                Timber.d("Cache directory %s, size: %d bytes", cacheDir.getAbsolutePath(), cacheSize);

                try {
                    okhttp3.Cache _cache = new okhttp3.Cache(cacheDir, cacheSize);
                    httpClientBuilder.cache(_cache);
                } catch (Exception cacheException) {
                    Timber.e(cacheException);

                    // The user is warned and caching is switched off in the saved settings, so
                    // later builders skip this branch; a failure while saving is only logged.
                    ActionHelper.showMessage(context,
                                    R.string.warning_title,
                                    R.string.error_cannot_create_network_cache_directory_message);
                    try {
                        cfg.setCacheEnabled(Boolean.FALSE);
                        cfg.save();
                    } catch (Exception cfgSaveException) {
                        Timber.e(cfgSaveException);
                    }
                }
            }

            // Both interceptors are application interceptors, so with redirects followed they see
            // the original request and the final response.
            httpClientBuilder
                    .followRedirects(true)
                    .followSslRedirects(true)
                    .addInterceptor((okhttp3.Interceptor.Chain chain) -> handleRedirect(settings, redirectListener, chain))
                    .addInterceptor(HttpClientFactory::applyResponseFixes)
                    .retryOnConnectionFailure(true)
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            Timber.e(e);
            // Everything configured so far, including the proxy and cache, is dropped for a
            // default builder.
            httpClientBuilder = new okhttp3.OkHttpClient.Builder();
        }

        return httpClientBuilder;
    }

    // Reports a redirect of the portal URL to the listener; otherwise remembers the portal URL for crash reports.
    private static okhttp3.Response handleRedirect(Profile settings, RedirectListener redirectListener, okhttp3.Interceptor.Chain chain)
            throws IOException {
        okhttp3.Request request = chain.request();
        okhttp3.Response response = chain.proceed(request);
        // response.request() is the last request OkHttp sent after following redirects, so a URI
        // that differs from the original means at least one redirect happened.
        URI responseUri = response.request().url().uri();
        URI requestUri = request.url().uri();
        if (!requestUri.equals(responseUri)) {
            String requestUrl = requestUri.toString();
            if (requestUrl.equals(settings.getPortalUrl()) || requestUrl.equals(settings.getPortalUrl() + "/")) {
                try {
                    Timber.d("Redirecting to " + responseUri);
                    redirectListener.onRedirect(responseUri);
                } catch (NullPointerException npe) {
                    Timber.e(npe);
                }
            }
        } else {
            // Without a redirect, the final URL is only written to the debug log.
            Timber.d("portal_url %s", responseUri);
        }
        return response;
    }

    private static okhttp3.Response applyResponseFixes(okhttp3.Interceptor.Chain chain) throws IOException {
        okhttp3.Request request = chain.request();
        okhttp3.Response response = chain.proceed(request);
        // Each combiner receives the previous combiner's result, so the next one sees any body
        // that was replaced.
        for (ResponseCombiner interceptor : interceptors) {
            response = interceptor.combine(request, response);
        }
        return response;
    }

    private static void configureProxy(final okhttp3.OkHttpClient.Builder httpClientBuilder,
                                       final Profile settings) {
        // The proxy is set on the builder at once, before the caller builds the client.
        (new TimerTask() {
            @Override
            public void run() {
                try {
                    // createUnresolved leaves the proxy host for OkHttp to look up; a null host or
                    // a port outside 0–65535 throws IllegalArgumentException, which is logged and
                    // leaves the builder without a proxy.
                    httpClientBuilder.proxy(
                            new Proxy(Proxy.Type.HTTP,
                                    InetSocketAddress.createUnresolved(settings.getProxyHost(), settings.getProxyPort())));
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
        }).run();
    }

    // Replaces a youtube.js served as HTML with a stub script that only continues loading.
    private static okhttp3.Response applyYouTubeWorkaround(okhttp3.Request request, okhttp3.Response response) {
        if (request.url().toString().contains("/youtube.js")) {
            okhttp3.MediaType contentType = com.b.a.h_2.b(response.body()).a(okhttp3.ResponseBody::contentType).c(null);
            // MediaType.toString keeps any parameters, so only a bare text/html matches, and
            // text/html; charset=utf-8 leaves the response unchanged.
            if (contentType != null && "text/html".equals(contentType.toString())) {
                Timber.d("Applying YouTube for Stalker 5.0.2 workaround");
                response = response.newBuilder().body(new okhttp3.ResponseBody() {
                    @Override
                    public okhttp3.MediaType contentType() {
                        return okhttp3.MediaType.parse("application/javascript");
                    }

                    @Override
                    public long contentLength() {
                        // The stub is 31 ASCII characters, which is also the UTF-8 byte count that
                        // source() yields.
                        return "(function(){loader.next();})();".length();
                    }

                    @Override
                    public okio.BufferedSource source() {
                        // Each call builds a fresh buffer from the stub's UTF-8 bytes.
                        okio.Buffer buffer;
                        try {
                            buffer = new okio.Buffer()
                                    .readFrom(new ByteArrayInputStream("(function(){loader.next();})();".getBytes("UTF-8")));
                        } catch (IOException ioException) {
                            Timber.e(ioException);
                            buffer = null;
                        }
                        return buffer;
                    }
                }).build();
            }
        }
        return response;
    }

    // Rewrites every "localStorage" in release.js to "$$locStorage".
    private static okhttp3.Response replaceLocalStorage(okhttp3.Request request, okhttp3.Response response) {
        // This is a plain suffix test on the full URL: .../release.js matches, but
        // .../release.js?v=2 does not.
        if (request.url().toString().endsWith("release.js")) {
            final okhttp3.ResponseBody body = response.body();
            try {
                // string() reads the whole body and closes it; String.replace treats its
                // replacement literally, so window.localStorage becomes window.$$locStorage with
                // both dollar signs.
                final byte[] bytes = body.string().replace("localStorage", "$$locStorage").getBytes("UTF-8");
                // The rewritten bytes sit in one buffer that source() returns every time, so the
                // new body can be read once.
                final okio.Buffer buffer = new okio.Buffer().readFrom(new ByteArrayInputStream(bytes));
                response = response.newBuilder().body(new okhttp3.ResponseBody() {
                    @Override
                    public okhttp3.MediaType contentType() {
                        return body.contentType();
                    }

                    @Override
                    public long contentLength() {
                        // The length is the UTF-8 byte count of the rewritten text, not the
                        // original length.
                        return bytes.length;
                    }

                    @Override
                    public okio.BufferedSource source() {
                        return buffer;
                    }
                }).build();
            } catch (IOException ioException) {
                Timber.e(ioException);
                // On a read failure the body is replaced by an empty one.
                response = response.newBuilder().body(okhttp3.ResponseBody.create(body.contentType(), "")).build();
            }
        }
        return response;
    }

    /**
     * Receives the request and the current response and returns the response to pass on, either
     * the same object or a rebuilt copy.
     */
    interface ResponseCombiner {
        okhttp3.Response combine(okhttp3.Request request, okhttp3.Response response);
    }

    /**
     * These four wrappers delegate unchanged to the private steps above.
     */
    static okhttp3.Response cachingIntercept(Profile settings, RedirectListener listener, okhttp3.Interceptor.Chain chain) throws IOException {
        return handleRedirect(settings, listener, chain);
    }

    static okhttp3.Response networkIntercept(okhttp3.Interceptor.Chain chain) throws IOException {
        return applyResponseFixes(chain);
    }

    static okhttp3.Response combinePrimary(okhttp3.Request request, okhttp3.Response response) {
        return applyYouTubeWorkaround(request, response);
    }

    static okhttp3.Response combineSecondary(okhttp3.Request request, okhttp3.Response response) {
        return replaceLocalStorage(request, response);
    }

    /**
     * Delegates to the platform default hostname verifier; nothing in this class installs it on
     * the builder.
     */
    static boolean verify(String hostname, javax.net.ssl.SSLSession session) {
        return javax.net.ssl.HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

    /**
     * handleRedirect calls this with the final URI after a redirect of the portal URL.
     */
    interface RedirectListener {
        void onRedirect(URI uri);
    }
}
