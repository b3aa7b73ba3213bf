package com.qualevel.stbemu.webview;

import com.b.a.a.c_2;

/**
 * Stateless shared function that casts its argument to String and delegates to
 * XhrRequest.normalizeUrl.
 */
final class UrlNormalizer implements c_2 {

    private static final UrlNormalizer instance = new UrlNormalizer();

    private UrlNormalizer() {
        super();
    }

    public static c_2 getInstance() {
        return instance;
    }

    @Override
    public Object a(Object o) {
        return XhrRequest.normalizeUrl((String) o);
    }
}
