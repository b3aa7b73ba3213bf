/*
 * Single shared HostnameVerifier that decides nothing itself: every verify call returns whatever
 * HttpClientFactory.verify answers for the same hostname and session.
 */
package com.qualevel.stbemu.webview;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

final class LenientHostnameVerifier implements HostnameVerifier {
    private final static LenientHostnameVerifier INSTANCE = new LenientHostnameVerifier();

    public static HostnameVerifier getInstance() {
        return INSTANCE;
    }

    private LenientHostnameVerifier() {}

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return HttpClientFactory.verify(hostname, session);
    }
}
