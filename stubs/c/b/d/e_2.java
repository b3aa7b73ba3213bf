// Stand-in for the name-mangled io.reactivex.functions.Function (RxJava 2); hands on to the real one.
package c.b.d;

public interface e_2<T, R> extends io.reactivex.functions.Function<T, R> {
    R a(T t) throws Exception;
    default R apply(T t) throws Exception { return a(t); }
}
