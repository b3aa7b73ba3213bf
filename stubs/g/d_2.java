// Stand-in for the name-mangled rx.Observable (RxJava 1); wraps the real one.
package g;

import java.util.concurrent.TimeUnit;
import rx.Observable;
import rx.Scheduler;
import rx.Subscription;

public class d_2<T> {
    public final Observable<T> o;
    public d_2(Observable<T> o) { this.o = o; }
    public static <T> d_2<T> a() { return new d_2<>(Observable.<T>empty()); }
    public static <T> d_2<T> a(T v) { return new d_2<>(Observable.just(v)); }
    public d_2<T> a(long t, TimeUnit u) { return new d_2<>(o.delay(t, u)); }
    public d_2<T> a(Scheduler s) { return new d_2<>(o.subscribeOn(s)); }
    public Subscription a(g.b.b_2<? super T> n) { return o.subscribe(n); }
    public Subscription a(g.b.b_2<? super T> n, g.b.b_2<Throwable> e, g.b.a_2 c) { return o.subscribe(n, e, c); }
}
