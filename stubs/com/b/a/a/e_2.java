// Stand-in for the obfuscated com.annimon.stream.function.Predicate
package com.b.a.a;

public interface e_2<T> extends com.annimon.stream.function.Predicate<T> {
    boolean a(T t);

    default boolean test(T t) { return a(t); }
}
