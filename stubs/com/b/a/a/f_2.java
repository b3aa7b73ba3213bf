// Stand-in for the obfuscated com.annimon.stream.function.Supplier
package com.b.a.a;

public interface f_2<T> extends com.annimon.stream.function.Supplier<T> {
    T b();

    default T get() { return b(); }
}
