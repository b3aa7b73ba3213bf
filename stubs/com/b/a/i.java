// Stand-in for the obfuscated com.annimon.stream.Stream; hands on to the real one
package com.b.a;

import com.annimon.stream.Collector;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;
import java.util.Map;

public final class i<T> {
    private final Stream<T> s;

    i(Stream<T> s) { this.s = s; }

    public static <T> i<T> a(Iterable<? extends T> v) { return new i<>(Stream.<T>of(v)); }

    @SafeVarargs
    public static <T> i<T> a(T... v) { return new i<>(Stream.of(v)); }

    public static <K, V> i<Map.Entry<K, V>> a(Map<K, V> v) { return new i<>(Stream.of(v)); }

    public i<T> a(Predicate<? super T> p) { return new i<>(s.filter(p)); }

    public <R> i<R> a(Function<? super T, ? extends R> f) { return new i<R>(s.map(f)); }

    public i<T> a(Consumer<? super T> c) { return new i<>(s.peek(c)); }

    public <R, A> R a(Collector<? super T, A, R> c) { return s.collect(c); }

    public <R> i<R> b(Function<? super T, ? extends i<? extends R>> f) {
        return new i<R>(s.flatMap(t -> { i<? extends R> r = f.apply(t); return r == null ? null : r.s; }));
    }

    public void b(Consumer<? super T> c) { s.forEach(c); }

    public i<T> b(long n) { return new i<>(s.skip(n)); }

    public h_2<T> b() { return new h_2<>(s.findFirst()); }

    public T c() { return s.single(); }

    public <R> R[] a(com.annimon.stream.function.IntFunction<R[]> g) { return s.toArray(g); }
}
