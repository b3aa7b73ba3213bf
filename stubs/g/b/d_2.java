// Stand-in for the name-mangled rx.functions.Func1 (RxJava 1); is the real one.
package g.b;

public interface d_2<T, R> extends rx.functions.Func1<T, R> {
    R a(T t);
    default R call(T t) { return a(t); }
}
