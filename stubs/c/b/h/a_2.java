// Stand-in for the name-mangled io.reactivex.subjects.PublishSubject (RxJava 2), with the mangled Observer
// members; hands on to a real PublishSubject.
package c.b.h;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Not itself a Subject: it is only an Observable and an Observer.
 */
public final class a_2<T> extends c.b.j<T> implements Observer<T> {
    private final Subject<T> s;
    private a_2(Subject<T> s) { super(s); this.s = s; }
    public static <T> a_2<T> e() { return new a_2<>(PublishSubject.<T>create()); }
    public void onSubscribe(Disposable d) { s.onSubscribe(d); }
    public void onNext(T t) { s.onNext(t); }
    public void onError(Throwable e) { s.onError(e); }
    public void onComplete() { s.onComplete(); }
    public void a_(T t) { onNext(t); }
    public void a_(Throwable e) { onError(e); }
    public void k_() { onComplete(); }
}
