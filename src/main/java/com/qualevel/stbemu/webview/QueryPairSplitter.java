/*
 * Splits a query parameter at its first equals sign only, so a=b=c gives [a, b=c] and a gives [a].
 */
package com.qualevel.stbemu.webview;

final class QueryPairSplitter implements com.b.a.a.c_2 {
    private final static QueryPairSplitter INSTANCE = new QueryPairSplitter();

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    private QueryPairSplitter() {}

    @Override
    public Object a(Object in) {
        return ((String) in).split("=", 2);
    }
}
