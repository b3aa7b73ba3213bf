/*
 * Appends one split query pair to a shared builder as name=value&, so every pair, the last
 * included, leaves a trailing ampersand.
 */
package com.qualevel.stbemu.webview;

final class QueryPairJoiner implements com.b.a.a.b_2 {
    private final StringBuilder builder;

    private QueryPairJoiner(StringBuilder builder) {
        this.builder = builder;
    }


    public static com.b.a.a.b_2 of(StringBuilder builder) {
        return new QueryPairJoiner(builder);
    }

    @Override
    public void a(Object in) {
        String[] pair = (String[]) in;
        if (pair.length == 2) {
            builder.append(pair[0]).append("=").append(pair[1]).append("&");
        } else if (pair.length == 1) {
            // A pair without a value becomes a=&, and arrays of any other length append nothing.
            builder.append(pair[0]).append("=&");
        }
    }
}
