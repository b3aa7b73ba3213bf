// Stand-in for the obfuscated com.annimon.stream.function.IntFunction
package com.b.a.a;

public interface d_2<R> extends com.annimon.stream.function.IntFunction<R> {
    R a(int v);

    default R apply(int v) { return a(v); }
}
