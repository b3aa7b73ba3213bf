/*
 * Renders an OkHttp Headers object into a shared StringBuilder. a(Object) wraps the headers in a
 * one-element array and runs them through a chain of helper stages, the last of which receives
 * both the builder and the original headers.
 */
package com.qualevel.stbemu.webview;

final class HeaderWriter implements com.b.a.a.b_2 {
    private final StringBuilder builder;

    private HeaderWriter(StringBuilder builder) {
        this.builder = builder;
    }

    public static com.b.a.a.b_2 of(StringBuilder builder) {
        return new HeaderWriter(builder);
    }

    @Override
    public void a(Object in) {
        okhttp3.Headers r = (okhttp3.Headers) in;
        okhttp3.Headers[] arr = new okhttp3.Headers[]{r};
        com.b.a.i
                .a(arr)
                .a(RequestPredicate.getInstance())
                .a(RequestUrlFunction.getInstance())
                .b(SetIterableFunction.getInstance())
                .a(ValidUrlPredicate.getInstance())
                .b(StringAppender.create(builder, r));
    }
}
