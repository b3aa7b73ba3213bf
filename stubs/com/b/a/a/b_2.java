// Stand-in for the obfuscated com.annimon.stream.function.Consumer
package com.b.a.a;

public interface b_2<T> extends com.annimon.stream.function.Consumer<T> {
    void a(T t);

    default void accept(T t) { a(t); }
}
