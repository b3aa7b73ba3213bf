/*
 * Binds one StringBuilder and one OkHttp Headers object; each String passed to a() is cast and
 * handed with both to XhrRequest.appendUrlPart, so every call works on the same builder.
 */
package com.qualevel.stbemu.webview;

import com.b.a.a.b_2;

final class StringAppender implements b_2 {

    private final StringBuilder builder;
    private final okhttp3.Headers request;

    private StringAppender(StringBuilder builder, okhttp3.Headers request) {
        this.builder = builder;
        this.request = request;
    }

    public static b_2 create(StringBuilder builder, okhttp3.Headers request) {
        return new StringAppender(builder, request);
    }

    @Override
    public void a(Object o) {
        XhrRequest.appendUrlPart(builder, request, (String) o);
    }
}
