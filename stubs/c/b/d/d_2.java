// Stand-in for the name-mangled io.reactivex.functions.Consumer (RxJava 2); hands on to the real one.
package c.b.d;

public interface d_2<T> extends io.reactivex.functions.Consumer<T> {
    void a(T t) throws Exception;
    default void accept(T t) throws Exception { a(t); }
}
