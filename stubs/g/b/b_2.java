// Stand-in for the name-mangled rx.functions.Action1 (RxJava 1); is the real one.
package g.b;

public interface b_2<T> extends rx.functions.Action1<T> {
    void a(T t);
    default void call(T t) { a(t); }
}
