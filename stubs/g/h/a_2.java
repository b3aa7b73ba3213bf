// Stand-in for the name-mangled rx.subjects.BehaviorSubject (RxJava 1); wraps the real one.
package g.h;

import rx.subjects.BehaviorSubject;

public class a_2<T> extends g.d_2<T> {
    private final BehaviorSubject<T> s;
    private a_2(BehaviorSubject<T> s) { super(s); this.s = s; }
    public static <T> a_2<T> c() { return new a_2<>(BehaviorSubject.<T>create()); }
    public void c_(T v) { s.onNext(v); }
}
