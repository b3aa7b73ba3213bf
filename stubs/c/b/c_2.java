// Stand-in for the name-mangled io.reactivex.Flowable (RxJava 2): a real Flowable with the mangled members,
// forwarding to the wrapped real source.
package c.b;

import c.b.b.b_2;
import c.b.d.d_2;
import c.b.d.e_2;
import java.util.List;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public final class c_2<T> extends io.reactivex.Flowable<T> {
    final Publisher<T> x;
    c_2(Publisher<T> x) { this.x = x; }
    protected void subscribeActual(Subscriber<? super T> s) { x.subscribe(s); }
    public static <T> c_2<T> a(Iterable<? extends T> i) { return new c_2<>(fromIterable(i)); }
    public c_2<T> a(long n) { return new c_2<>(take(n)); }
    public <R> c_2<R> a(e_2<? super T, ? extends R> f) { return new c_2<>(map(f)); }
    public c_2<T> b() { return new c_2<>(onBackpressureBuffer()); }
    public c_2<T> a(o s) { return new c_2<>(observeOn(s)); }
    public c_2<T> b(o s) { return new c_2<>(subscribeOn(s)); }
    public c_2<T> a(d_2<? super T> c) { return new c_2<>(doOnNext(c)); }
    public b_2 b(d_2<? super T> c) { return b_2.w(subscribe(c)); }
    public u<List<T>> e() { return new u<>(toList()); }
}
