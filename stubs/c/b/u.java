// Stand-in for io.reactivex.Single (RxJava 2), whose mangled name the code never spells: a real Single with the
// mangled members, forwarding to the wrapped real source.
package c.b;

import c.b.b.b_2;
import c.b.d.d_2;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

public final class u<T> extends io.reactivex.Single<T> {
    final SingleSource<T> x;
    u(SingleSource<T> x) { this.x = x; }
    protected void subscribeActual(SingleObserver<? super T> o) { x.subscribe(o); }
    public T a() { return blockingGet(); }
    public u<T> b() { return new u<>(cache()); }
    public b_2 a(d_2<? super T> c) { return b_2.w(subscribe(c)); }
    public b_2 a(d_2<? super T> n, d_2<? super Throwable> e) { return b_2.w(subscribe(n, e)); }
}
