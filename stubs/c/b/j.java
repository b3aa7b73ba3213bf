// Stand-in for the name-mangled io.reactivex.Observable (RxJava 2): a real Observable that adds the mangled
// members and forwards subscriptions to the wrapped real source.
package c.b;

import c.b.d.a_2;
import c.b.b.b_2;
import c.b.d.d_2;
import c.b.d.e_2;
import c.b.d.g_2;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import java.util.List;

public class j<T> extends Observable<T> implements m<T> {
    final ObservableSource<T> x;
    protected j(ObservableSource<T> x) { this.x = x; }
    protected void subscribeActual(Observer<? super T> o) { x.subscribe(o); }
    static <T> j<T> w(ObservableSource<T> s) { return s instanceof j ? (j<T>) s : new j<>(s); }

    public static <T> j<T> a(l<T> f) { return w(create(f)); }
    public static <T> j<T> a(Iterable<? extends T> i) { return w(fromIterable(i)); }
    @SafeVarargs public static <T> j<T> a(T... v) { return w(fromArray(v)); }
    public static <T> j<T> a(T v) { return w(just(v)); }
    public static <T> j<T> a(Throwable e) { return w(error(e)); }
    public static <T> j<T> b() { return w(empty()); }

    public j<T> a(o s) { return w(observeOn(s)); }
    public j<T> b(o s) { return w(subscribeOn(s)); }
    public j<T> a(g_2<? super T> p) { return w(filter(p)); }
    public <R> j<R> a(e_2<? super T, ? extends ObservableSource<? extends R>> f) { return w(flatMap(f)); }
    public <R> j<R> b(e_2<? super T, ? extends R> f) { return w(map(f)); }
    /**
     * Each event reaches the consumer as a fresh i_2 wrapper around RxJava's Notification, not as
     * the Notification object itself.
     */
    public j<T> a(d_2<? super i_2<T>> c) { return w(doOnEach(n -> c.a(new i_2<>(n)))); }
    public j<T> b(d_2<? super Throwable> c) { return w(doOnError(c)); }
    public j<T> c(d_2<? super T> c) { return w(doOnNext(c)); }
    public j<T> d(d_2<? super b_2> c) { return w(doOnSubscribe(d -> c.a(b_2.w(d)))); }
    public b_2 e(d_2<? super T> c) { return b_2.w(forEach(c)); }
    public b_2 f(d_2<? super T> c) { return b_2.w(subscribe(c)); }
    public j<T> a(a_2 a) { return w(doOnComplete(a)); }
    public void a(d_2<? super T> n, d_2<? super Throwable> e) { blockingSubscribe(n, e); }
    public b_2 b(d_2<? super T> n, d_2<? super Throwable> e) { return b_2.w(subscribe(n, e)); }
    public b_2 a(d_2<? super T> n, d_2<? super Throwable> e, a_2 c) { return b_2.w(subscribe(n, e, c)); }
    public void a(Observer<? super T> o) { subscribe(o); }
    public h_2<T> c() { return new h_2<>(firstElement()); }
    public u<List<T>> d() { return new u<>(toList()); }
}
