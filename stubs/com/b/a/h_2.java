// Stand-in for the obfuscated com.annimon.stream.Optional; hands on to the real one
package com.b.a;

import com.annimon.stream.Optional;
import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;
import com.annimon.stream.function.Supplier;

public final class h_2<T> {
    private final Optional<T> o;

    h_2(Optional<T> o) { this.o = o; }

    public static <T> h_2<T> a() { return new h_2<>(Optional.<T>empty()); }

    public static <T> h_2<T> b(T v) { return new h_2<>(Optional.ofNullable(v)); }

    public T b() { return o.get(); }

    public boolean c() { return o.isPresent(); }

    public void a(Consumer<? super T> c) { o.ifPresent(c); }

    public h_2<T> a(Predicate<? super T> p) { return new h_2<>(o.filter(p)); }

    public <U> h_2<U> a(Function<? super T, ? extends U> f) { return new h_2<U>(o.map(f)); }

    public i<T> d() { return new i<>(o.stream()); }

    public T c(T v) { return o.orElse(v); }

    public T a(Supplier<? extends T> s) { return o.orElseGet(s); }

    public <X extends Throwable> T b(Supplier<? extends X> s) throws X { return o.orElseThrow(s); }

    @Override public boolean equals(Object x) { return x instanceof h_2 && o.equals(((h_2<?>) x).o); }

    @Override public int hashCode() { return o.hashCode(); }

    @Override public String toString() { return o.toString(); }
}
