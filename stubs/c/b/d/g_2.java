// Stand-in for the name-mangled io.reactivex.functions.Predicate (RxJava 2); hands on to the real one.
package c.b.d;

public interface g_2<T> extends io.reactivex.functions.Predicate<T> {
    boolean a(T t) throws Exception;
    default boolean test(T t) throws Exception { return a(t); }
}
