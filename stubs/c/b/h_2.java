// Stand-in for io.reactivex.Maybe (RxJava 2), whose mangled name the code never spells: a real Maybe with the
// mangled members, forwarding to the wrapped real source.
package c.b;

import c.b.d.a_2;
import c.b.b.b_2;
import c.b.d.d_2;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;

public final class h_2<T> extends io.reactivex.Maybe<T> {
    final MaybeSource<T> x;
    h_2(MaybeSource<T> x) { this.x = x; }
    protected void subscribeActual(MaybeObserver<? super T> o) { x.subscribe(o); }
    public h_2<T> a(o s) { return new h_2<>(observeOn(s)); }
    public b_2 a(d_2<? super T> n, d_2<? super Throwable> e, a_2 c) { return b_2.w(subscribe(n, e, c)); }
}
